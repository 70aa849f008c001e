package com.soltevik.android.framework.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soltevik.android.core.ui.dialog.BaseDialog;
import com.soltevik.android.core.ui.dialog.DialogHelpper;

/**
 * Template for the app's fragments: the view comes from initView, then initData runs once the
 * host activity is created. Views that get this fragment as their click listener land in
 * onclickEvent.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private BaseDialog progressDialog;

    /** The host, from onAttach on. */
    protected Context ct;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ct = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isHidden()) {
            initImmersionBar();
        }
        initData(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
            setUserVisibleHint(true);   // a tab shown again: pages that load when first seen (lazyData) start here
        }
    }

    /** Sets the status bar for this page whenever it shows; by default the bar stays as it is. */
    public void initImmersionBar() {
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        super.onDestroyView();
    }

    public abstract View initView(LayoutInflater inflater);

    public abstract void initData(Bundle savedInstanceState);

    protected abstract void onclickEvent(View view);

    @Override
    public void onClick(View v) {
        onclickEvent(v);
    }

    /**
     * An empty or null message, or a fragment that is no longer attached, shows nothing.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg) && getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgressDialog2() {
        showProgressDialog3(true);
    }

    public void showProgressDialog3(boolean cancelable) {
        if (getContext() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = DialogHelpper.Companion.getInstance().defaultLoadingDialog(getContext());
        }
        progressDialog.setCancelable(cancelable);
        DialogHelpper.Companion.getInstance().show(progressDialog);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            DialogHelpper.Companion.getInstance().hide(progressDialog);
        }
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
