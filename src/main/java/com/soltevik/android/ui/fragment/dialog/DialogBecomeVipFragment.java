package com.soltevik.android.ui.fragment.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.soltevik.android.R;
import com.soltevik.android.core.ui.dialog.BaseDialogFragment;
import com.soltevik.android.libs.user.LoginContext;

/**
 * Tells a user who is not VIP that the artwork is for VIPs only and offers the VIP purchase.
 * Callback.dialogDismiss runs whenever the dialog goes away.
 */
public class DialogBecomeVipFragment extends BaseDialogFragment {

    public interface Callback {
        void dialogDismiss();
    }

    private Callback mCallback;

    public static DialogBecomeVipFragment newInstance() {
        return new DialogBecomeVipFragment();
    }

    public DialogBecomeVipFragment setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    @Override
    public int layoutRes() {
        return R.layout.dialog_become_vip;
    }

    @Override
    public void initView(@NonNull View view) {
        view.findViewById(R.id.iv_become_vip_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_become_vip).setOnClickListener(v -> {
            LoginContext.getInstance().buyVip(getActivity());
            dismiss();
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mCallback != null) {
            mCallback.dialogDismiss();
        }
    }
}
