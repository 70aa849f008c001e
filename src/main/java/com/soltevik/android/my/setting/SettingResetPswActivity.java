/*
 * First step of changing the password: confirm the phone number with a verification code. The
 * number arrives as the "phone" extra and pre-fills the phone field. A 60-second Count starts at
 * once and, when it ends, reveals the SMS and voice links for requesting a code. The done button
 * checks the phone and code with the server. On success it opens SettingResetPswDoneActivity with
 * both values and closes. getAccessToken, when called, stores a refreshed token and goes to
 * HomeActivity, or to LoginActivity on error.
 */
package com.soltevik.android.my.setting;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.callback.SubBaseBodyCallback;
import com.soltevik.android.framework.callback.SubBaseBodyResponse;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.home.HomeActivity;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.bean.VerifyResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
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
 * 修改密码第一页
 *
 */
public class SettingResetPswActivity extends BaseActivity {

    public ButtonForPingFang activity_reset_psw_btn_done;
    public TextViewForPingFang activity_reset_psw_tv_sms;
    public TextViewForPingFang activity_reset_psw_tv_voice;
    public TextViewForPingFang activity_reset_psw_tv_time;
    public EditTextForPhone activity_reset_psw_phone;
    public EditTextForPhone activity_reset_psw_et;
    /**
     * Extra key for the phone number; the launching Intent must carry extras, or getExtras()
     * returns null and dealLogicBeforeInitView fails.
     */
    public static final String PHONE = "phone";
    public String phone;
    public ImageView header_iv_back;
    public TextViewForPingFang header_tv_title;
    private Count c;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_change_psw);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Read before initView, because initView writes this value into the phone field.
        phone = getIntent().getExtras().getString(PHONE);
    }

    @Override
    public void initView() {
        activity_reset_psw_tv_time = (TextViewForPingFang) findViewById(R.id.activity_reset_psw_tv_time);
        activity_reset_psw_tv_sms = (TextViewForPingFang) findViewById(R.id.activity_reset_psw_tv_sms);
        activity_reset_psw_tv_voice = (TextViewForPingFang) findViewById(R.id.activity_reset_psw_tv_voice);
        activity_reset_psw_btn_done = (ButtonForPingFang) findViewById(R.id.activity_reset_psw_btn_done);
        activity_reset_psw_phone = (EditTextForPhone) findViewById(R.id.activity_reset_psw_phone);
        activity_reset_psw_et = (EditTextForPhone) findViewById(R.id.activity_reset_psw_et);
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        header_tv_title.setText("修改密码");
        activity_reset_psw_phone.setText(phone);
        header_iv_back.setOnClickListener(this);
        activity_reset_psw_tv_sms.setOnClickListener(this);
        activity_reset_psw_tv_voice.setOnClickListener(this);
        activity_reset_psw_btn_done.setOnClickListener(this);
        // The countdown text is shown at once; the SMS and voice links are made visible only in
        // Count.onFinish.
        activity_reset_psw_tv_time.setVisibility(View.VISIBLE);
        // 60 000 ms ticking every 1 000 ms, so the first onTick shows about 59 seconds left.
        c = new Count(60 * 1000, 1000);
        c.start();
    }

    @Override
    public void dealLogicAfterInitView() {}

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching this activity's views after it is
        // destroyed.
        if (c != null) {
            c.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_reset_psw_tv_sms:
                // Reads the field rather than the phone field, because the user may have edited
                // the pre-filled number; the local name hides the field.
                String phone = activity_reset_psw_phone.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(phone)) {
                    showToast(getResources().getString(R.string.please_input_phone_num));
                } else {
                    if (!VerifyCheck.isMobilePhoneVerify(phone)) {//判断手机格式是否正确
                        showToast(getResources().getString(R.string.phone_num_is_not_right));
                        return;
                    }
                    getVerifyVode(phone);
                }
                break;
            case R.id.activity_reset_psw_tv_voice:
                String phoneSms = activity_reset_psw_phone.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(phoneSms)) {
                    showToast(getResources().getString(R.string.please_input_phone_num));
                } else {
                    if (!VerifyCheck.isMobilePhoneVerify(phoneSms)) {//判断手机格式是否正确
                        showToast(getResources().getString(R.string.phone_num_is_not_right));
                        return;
                    }
                    getVerifyCodeVoice(phoneSms);
                }
                break;
            case R.id.activity_reset_psw_btn_done:
                // Checks run in this order: empty phone, then empty code, then phone format; only
                // the first failure is reported.
                final String code = activity_reset_psw_et.getText().toString().trim();
                final String phoneNum = activity_reset_psw_phone.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(phoneNum) || StringUtil.isNullOrEmpty(code)) {
                    if (StringUtil.isNullOrEmpty(phoneNum)) {
                        showToast(getResources().getString(R.string.please_input_phone_num));
                    } else {
                        showToast("请输入收到的验证码");
                    }
                } else {
                    if (VerifyCheck.isMobilePhoneVerify(phoneNum)) {
                        getPhoneCodeCheck(phoneNum, code);
                    } else {
                        showToast(getResources().getString(R.string.phone_num_is_not_right));
                        return;
                    }
                }
                break;
        }
    }

    /**
     * Countdown that blocks resending a code. It writes the seconds left into the timer text on
     * each tick. At the end it hides the timer and shows both resend links.
     */
    public class Count extends CountDownTimer {
        public Count(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 计时完毕
        @Override
        public void onFinish() {
            activity_reset_psw_tv_time.setText("");
            activity_reset_psw_tv_sms.setVisibility(View.VISIBLE);
            activity_reset_psw_tv_voice.setVisibility(View.VISIBLE);
            activity_reset_psw_tv_time.setVisibility(View.GONE);
        }

        // 计时过程中
        @Override
        public void onTick(long millisUntilFinished) {
            // The cast binds to millisUntilFinished before the division, and integer division
            // drops the remainder, so 59 400 ms shows as 59.
            activity_reset_psw_tv_time.setText((int) millisUntilFinished / 1000 + "秒后,可重新获取");
        }

    }

    /**
     * 刷新token的方法
     *
     * @param refreshCode
     */
    public void getAccessToken(String refreshCode) {
        // On success the new access token is stored before HomeActivity is opened and this screen
        // closes. A success with a null Body does nothing, and Succeed == false only shows the
        // server message.
        OkHttpUtils.get().url(Constants_http.HTTP_ACCESS_TOKEN).addParams("refreshToken", refreshCode).build().execute(
                new AcceesTokenCallbak() {

                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        if (response.Succeed) {
                            if (response.Body != null) {
                                SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                                dismissProgressDialog();
                                Intent in = new Intent(SettingResetPswActivity.this, HomeActivity.class);
                                startActivity(in);
                                finish();
                            }
                        } else {
                            showToast(response.Msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtil.log(e.getMessage());
                        // A failed refresh sends the user to LoginActivity and closes this screen.
                        Intent in = new Intent(SettingResetPswActivity.this, LoginActivity.class);
                        startActivity(in);
                        finish();
                    }
                });
    }

    // 获取语音验证码
    public void getVerifyCodeVoice(final String phone) {
        // The progress dialog is dismissed in both onError and onResponse, so it never stays open
        // after the request ends.
        showProgressDialog2();
        // The phone number is put into the voice-code URL template with String.format; the body of
        // the POST is empty.
        String url = String.format(Constants_http.HTTP_VERIFICATION_VOICE, phone);
        OkHttpUtils.post().url(url).build().execute(new VerifyCallback() {
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                dismissProgressDialog();
                showToast("发送验证码失败" + e.getMessage());
            }

            @Override
            public void onResponse(VerifyResponse response) {
                super.onResponse(response);
                dismissProgressDialog();

                if (response.Succeed) {
                    showToast(getResources().getString(R.string.verify_code_send_already));
                } else {
                    showToast(response.Msg);
                }
            }
        });
    }

    // 获取短信验证码
    public void getVerifyVode(final String phone) {
        showProgressDialog2();
        // Same flow as the voice request, but with the SMS URL template.
        String url = String.format(Constants_http.HTTP_VERIFICATION_SMS, phone);
        OkHttpUtils.post().url(url).build().execute(new VerifyCallback() {
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                dismissProgressDialog();
                showToast("发送验证码失败" + e.getMessage());
            }

            @Override
            public void onResponse(VerifyResponse response) {
                super.onResponse(response);
                dismissProgressDialog();

                if (response.Succeed) {
                    showToast(getResources().getString(R.string.verify_code_send_already));
                } else {
                    showToast(response.Msg);
                }
            }
        });
    }


    public void getPhoneCodeCheck(final String phone, final String code) {
        // Phone and code both go into the check URL from Constants_http.getPhoneCheck; no progress
        // dialog is shown for this request.
        OkHttpUtils.post().url(Constants_http.getPhoneCheck(phone, code)).build().execute(new SubBaseBodyCallback() {
            @Override
            public void onResponse(SubBaseBodyResponse response) {
                super.onResponse(response);
                if (response.Succeed) {
                    Intent intent = new Intent(SettingResetPswActivity.this, SettingResetPswDoneActivity.class);
                    // These extra keys match SettingResetPswDoneActivity.CODE and PHONE, which
                    // read them back on the next screen.
                    intent.putExtra("code", code);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    // This screen closes once the next one opens, so leaving the second step
                    // returns past it.
                    finish();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                showToast(e.getMessage());
            }
        });
    }
}
