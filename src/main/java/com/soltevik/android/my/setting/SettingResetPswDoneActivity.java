/*
 * Second step of changing the password. It takes the phone number and code confirmed on the
 * previous screen and reads a new password typed twice. The password must be non-empty, the two
 * entries must match, and it must pass VerifyCheck's format rule. Then Password, Phone and Code
 * are posted to the reset endpoint. Success closes the screen; a failure shows the server message
 * or a network-error toast.
 */
package com.soltevik.android.my.setting;

import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.login.bean.VerifyResponse;
import com.soltevik.android.login.callback.VerifyCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.util.VerifyCheck;
import com.soltevik.android.view.ButtonForPingFang;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.TextViewForPingFang;

import okhttp3.Call;

/**
 * 修改密码第二页
 *
 */
public class SettingResetPswDoneActivity extends BaseActivity {
    public EditTextForPhone activity_setting_reset_psw_new;
    public EditTextForPhone activity_setting_reset_psw_again;
    /**
     * PHONE and CODE match the extra keys SettingResetPswActivity puts before starting this
     * screen.
     */
    public static final String PHONE = "phone";
    public static final String CODE = "code";
    public String phoneString;
    public String codeString;
    public ButtonForPingFang activity_setting_reset_psw_btn_done;
    public ImageView header_iv_back;
    public TextViewForPingFang header_tv_title;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_setting_reset_psw_done);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Both values are read once here and sent unchanged with the new password in getData.
        phoneString = getIntent().getExtras().getString(PHONE);
        codeString = getIntent().getExtras().getString(CODE);
    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        activity_setting_reset_psw_new = (EditTextForPhone) findViewById(R.id.activity_setting_reset_psw_new);
        activity_setting_reset_psw_again = (EditTextForPhone) findViewById(R.id.activity_setting_reset_psw_again);
        activity_setting_reset_psw_btn_done = (ButtonForPingFang) findViewById(R.id.activity_setting_reset_psw_btn_done);
        header_tv_title.setText("修改密码");
        header_iv_back.setOnClickListener(this);
        activity_setting_reset_psw_btn_done.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        GoogleManager.setScreenName("设置新密码页_Android");
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_setting_reset_psw_btn_done:
                String psw = activity_setting_reset_psw_new.getText().toString().trim();
                String pswAgain = activity_setting_reset_psw_again.getText().toString().trim();
                // Empty fields are checked first, then equality, then format; for example "abc123"
                // against "abc124" stops at the mismatch toast.
                if (StringUtil.isNullOrEmpty(psw) || StringUtil.isNullOrEmpty(pswAgain)) {
                    showToast("密码不能为空");
                    return;
                }
                if (!VerifyCheck.isPwdEqualsConfirmPwd(psw, pswAgain)) {
                    showToast(getResources().getString(R.string.psw_is_not_the_same));
                    return;
                }
                // Only psw goes through the format check, because the equality check above has
                // already matched pswAgain to it.
                if(!VerifyCheck.isPasswordVerify(psw)){
                    showToast(getResources().getString(R.string.psw_not_right));
                }else{
                    getData(phoneString, codeString, psw);
                }


                break;
        }
    }

    /**
     * Shows the progress dialog and posts the new password with the phone number and code. The
     * dialog is closed on success, on a failed reply and on error alike.
     */
    public void getData(String phone, String code, String psw) {
        showProgressDialog2();
        OkHttpUtils.post().url(Constants_http.HTTP_RESET_PSW).addParams("Password", psw).addParams("Phone", phone)
                .addParams("Code", code).build().execute(new VerifyCallback() {
            @Override
            public void onResponse(VerifyResponse response) {
                super.onResponse(response);
                dismissProgressDialog();
                // Success only logs and closes this screen, with no toast. Because the first step
                // already closed itself, the user goes back to whatever opened it.
                if (response.Succeed) {
                    LogUtil.log("修改成功了");
                    finish();
                } else {
                    showToast(response.Msg);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // On a network error the dialog is closed and a message is shown.
                dismissProgressDialog();
                showToast("网络异常，密码修改失败");
            }
        });


    }
}
