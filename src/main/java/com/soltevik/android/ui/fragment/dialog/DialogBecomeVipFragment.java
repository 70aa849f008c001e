/*
 * Shows a title-less dialog with two buttons. The open button asks LoginContext to start a
 * membership purchase for the host activity, and both buttons then dismiss. Every dismissal, by a
 * button or by cancelling, reaches onDismiss, which notifies the Callback if one is set.
 */
package com.soltevik.android.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.soltevik.android.R;
import com.soltevik.android.libs.user.LoginContext;

/**
 * 提示成为会员：开通按钮走 LoginContext.buyVip（未登录时去登录），关闭或取消时通知 Callback。
 */
public class DialogBecomeVipFragment extends DialogFragment implements View.OnClickListener {

    private static final String TAG = DialogBecomeVipFragment.class.getSimpleName();
    /**
     * Held only in this field and not in the arguments; it stays null unless setCallback is
     * called, which is why onDismiss checks it.
     */
    private Callback mCallback;

    public static DialogBecomeVipFragment newInstance() {
        DialogBecomeVipFragment fragment = new DialogBecomeVipFragment();
        // Sets an empty arguments Bundle, so getArguments returns a Bundle rather than null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public DialogBecomeVipFragment setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog gets its content view, which DialogFragment sets only after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_dialog_become_vip, container, false);
        view.findViewById(R.id.become_vip_btn_open).setOnClickListener(this);
        view.findViewById(R.id.become_vip_tv_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.become_vip_btn_open) {
            LoginContext.getInstance().buyVip(getActivity());
        }
        // Runs for both buttons; for the open button it runs after buyVip.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mCallback != null) {
            mCallback.dialogDismiss();
        }
    }

    public interface Callback {
        void dialogDismiss();
    }
}
