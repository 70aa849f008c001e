/*
 * Shows a title-less dialog built from the fragment_vip_right_dialog layout, which the user closes
 * by tapping the close image. newInstance() attaches an empty argument bundle. onCreateView()
 * removes the dialog's title bar, inflates the layout and binds it, which routes
 * vip_right_iv_close clicks to clickClose().
 */
package com.soltevik.android.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltevik.android.R;

public class VipRightDialogFragment extends DialogFragment {

    private static final String TAG = VipRightDialogFragment.class.getSimpleName();

    public VipRightDialogFragment() {
    }

    public static VipRightDialogFragment newInstance() {
        VipRightDialogFragment fragment = new VipRightDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content view is set, and
        // DialogFragment sets it only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_vip_right_dialog, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Bound through ButterKnife, so it runs only after bind() in onCreateView has attached the
     * click listener.
     */
    @OnClick(R.id.vip_right_iv_close)
    public void clickClose(){
        dismiss();
    }

}
