package com.soltevik.android.framework.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.core.ui.dialog.BaseDialog;
import com.soltevik.android.core.ui.dialog.DialogHelpper;

/**
 * Template for the app's screens: onCreate runs setContentLayout, statusBarInit, dealLogicBeforeInitView,
 * initView and dealLogicAfterInitView in that order. Views that get this activity as their click
 * listener land in onClickEvent.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private BaseDialog progressDialog;
    public SoftApplication softApplication = SoftApplication.softApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftApplication.unDestroyActivityList.add(this);
        setContentLayout();
        ButterKnife.bind(this);
        statusBarInit();
        dealLogicBeforeInitView();
        initView();
        dealLogicAfterInitView();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        SoftApplication.unDestroyActivityList.remove(this);
        super.onDestroy();
    }

    public abstract void setContentLayout();

    /**
     * Runs right after the content is set; screens that style the status bar override it.
     */
    protected void statusBarInit() {
    }

    public abstract void dealLogicBeforeInitView();

    public abstract void initView();

    public abstract void dealLogicAfterInitView();

    public abstract void onClickEvent(View view);

    @Override
    public void onClick(View v) {
        onClickEvent(v);
    }

    /**
     * Sets the header title and, when showBack is true, shows the back arrow that closes the screen.
     */
    public void initTitleLayout(String title, boolean showBack) {
        TextView titleView = findViewById(R.id.header_tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = findViewById(R.id.header_iv_back);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * An empty or null message shows nothing.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loading dialog that the back key can close.
     */
    public void showProgressDialog2() {
        showProgressDialog3(true);
    }

    public void showProgressDialog3(boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = DialogHelpper.Companion.getInstance().defaultLoadingDialog(this);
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

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Registers a receiver for this app's own broadcasts. The flag keeps other apps out from Android 13 on;
     * Android 8 to 12 take the flags argument but ignore RECEIVER_NOT_EXPORTED.
     */
    public static void registerInAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
