/*
 * First step of changing the password: the user enters a phone number, and a verification code is
 * sent to it. The number is checked locally for presence and mobile format, then posted to the SMS
 * endpoint. A successful send opens SettingResetPswActivity with the number under "phone" and
 * closes this screen. Failures leave the user here with a toast. A screen name is recorded through
 * GoogleManager once the views are built.
 */
package com.soltevik.android.my.setting;

import android.content.Intent;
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
 * 点击修改密码输入手机号
 */
public class SettingGetVerifyCodeActivity extends BaseActivity {
    /**
     * Key under which the number is passed to the reset screen.
     */
    public static final String PHONE = "phone";

    public ButtonForPingFang activity_get_verify_code_btn_getcode;
    public EditTextForPhone activity_get_verify_code_et_phone;
    public ImageView header_iv_back;
    public TextViewForPingFang header_tv_title;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_get_verify_code);
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void initView() {
        activity_get_verify_code_btn_getcode = (ButtonForPingFang) findViewById(R.id.activity_get_verify_code_btn_getcode);
        activity_get_verify_code_et_phone = (EditTextForPhone) findViewById(R.id.activity_get_verify_code_et_phone);
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        header_tv_title.setText("修改密码");
        header_iv_back.setVisibility(View.VISIBLE);
        activity_get_verify_code_btn_getcode.setOnClickListener(this);
        header_iv_back.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {

        // Done after the views are built, so the screen name is recorded on every creation of this
        // screen.
        GoogleManager.setScreenName("修改密码页_Android");
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_get_verify_code_btn_getcode:
                String phone = activity_get_verify_code_et_phone.getText().toString().trim();
                // Both checks must pass before any request is made.
                if (StringUtil.isNotNull(phone) && VerifyCheck.isMobilePhoneVerify(phone)) {
                    getVerifyCode(phone);
                } else {
                    // Empty and malformed input get separate toasts, either "enter a number" or
                    // the "wrong number" string.
                    if (!StringUtil.isNotNull(phone)) {
                        showToast("请输入手机号");
                    } else {
                        showToast(getResources().getString(R.string.phone_num_is_not_right));
                    }
                }
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void getVerifyCode(final String phonenmber) {
        // Same SMS endpoint as the phone-change flow, with the number formatted into the URL.
        OkHttpUtils.post()
                .url(String.format(Constants_http.HTTP_VERIFICATION_SMS, phonenmber))
                .build()
                .execute(new VerifyCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // A transport error shows the generic send-failed string and logs the
                        // exception text, keeping the user here to retry.
                        showToast(getResources().getString(R.string.verify_code_send_falid));
                        LogUtil.log(e.getMessage());
                    }

                    @Override
                    public void onResponse(VerifyResponse response) {
                        super.onResponse(response);
                        // Only a successful send moves on, and the number goes along so the reset
                        // screen knows which account to use.
                        if (response.Succeed) {
                            showToast(getResources().getString(R.string.verify_code_send_already));
                            Intent intent = new Intent(SettingGetVerifyCodeActivity.this, SettingResetPswActivity.class);
                            intent.putExtra(PHONE, phonenmber);
                            startActivity(intent);
                            // Finishing means going back from the reset screen skips this entry
                            // step.
                            finish();
                        } else {
                            // A server rejection shows its own message.
                            showToast(response.Msg);
                        }
                    }
                });
    }

}
