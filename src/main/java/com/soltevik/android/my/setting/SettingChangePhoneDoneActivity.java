/*
 * Final step of changing the phone number: the user types the SMS code and submits it together
 * with the new number. The screen receives the new and old numbers from the previous step, shows
 * the old one, pre-fills the new one in an editable field, and starts a 60-second countdown. When
 * the countdown ends, the countdown label is hidden and the SMS and voice options appear.
 * Submitting posts the number and code with the stored access token. On a 401 the token is
 * refreshed with the refresh token and the same change is sent again with the new token. If the
 * refresh fails with a transport error, the user is sent to the login screen.
 */
package com.soltevik.android.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.ButtonForPingFang;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.TextViewForPingFang;

import okhttp3.Call;

public class SettingChangePhoneDoneActivity extends BaseActivity {
    /**
     * Extra keys; they match those the previous step writes.
     */
    public static final String PHONE_OLD = "phone_old";
    public static final String PHONE = "phone";

    public ImageView header_iv_back;
    public TextViewForPingFang header_tv_title;
    public TextViewForPingFang activity_change_phone_done_tv_nowphone;
    public TextViewForPingFang activity_change_phone_done_tv_newphone_tips;
    public TextViewForPingFang activity_change_phone_done_tv_time;
    public TextViewForPingFang activity_change_phone_done_tv_sms;
    public TextViewForPingFang activity_change_phone_done_tv_voice;
    public EditTextForPhone activity_change_phone_done_et;
    public EditTextForPhone activity_change_phone_done_et_newphone;
    public ButtonForPingFang activity_change_phone_done_btn_done;
    /**
     * New number from the previous step, used only to pre-fill the editable field.
     */
    private String phoneString;
    /**
     * Old number from the previous step, shown read-only.
     */
    private String phone_oldString;
    /**
     * Held so onDestroy can cancel the running countdown.
     */
    private Count count;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_change_phone_done);
    }

    @Override
    public void dealLogicBeforeInitView() {
        Bundle bundle = getIntent().getExtras();
        // Both extras are read before initView so the views can be filled right away.
        phoneString = bundle.getString(PHONE);
        phone_oldString = bundle.getString(PHONE_OLD);

    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        activity_change_phone_done_tv_nowphone = (TextViewForPingFang) findViewById(R.id.activity_change_phone_done_tv_nowphone);
        activity_change_phone_done_tv_newphone_tips = (TextViewForPingFang) findViewById(R.id.activity_change_phone_done_tv_newphone_tips);
        activity_change_phone_done_tv_time = (TextViewForPingFang) findViewById(R.id.activity_change_phone_done_tv_time);
        activity_change_phone_done_tv_sms = (TextViewForPingFang) findViewById(R.id.activity_change_phone_done_tv_sms);
        activity_change_phone_done_tv_voice = (TextViewForPingFang) findViewById(R.id.activity_change_phone_done_tv_voice);
        activity_change_phone_done_et = (EditTextForPhone) findViewById(R.id.activity_change_phone_done_et);
        activity_change_phone_done_et_newphone = (EditTextForPhone) findViewById(R.id.activity_change_phone_done_et_newphone);
        activity_change_phone_done_btn_done = (ButtonForPingFang) findViewById(R.id.activity_change_phone_done_btn_done);
        header_iv_back.setVisibility(View.VISIBLE);
        header_tv_title.setText("更换手机号码");
        activity_change_phone_done_tv_nowphone.setText(phone_oldString);
        activity_change_phone_done_et_newphone.setText(phoneString);
        header_iv_back.setOnClickListener(this);
        activity_change_phone_done_tv_sms.setOnClickListener(this);
        activity_change_phone_done_tv_voice.setOnClickListener(this);
        activity_change_phone_done_btn_done.setOnClickListener(this);

        // The countdown label is made visible here, and the Count timer hides it again when it
        // finishes.
        activity_change_phone_done_tv_time.setVisibility(View.VISIBLE);
        // 60,000 ms in total with a tick every 1,000 ms, so the label updates about once a second.
        count = new Count(60 * 1000, 1000);
        count.start();
    }

    @Override
    public void dealLogicAfterInitView() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from reaching views of a screen that is being destroyed; the null
        // check covers destruction before initView ran.
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_change_phone_done_btn_done:
                // Both values are taken from the fields at tap time, so a number the user edited
                // after the pre-fill is the one that gets sent.
                String codeString = activity_change_phone_done_et.getText().toString().trim();
                String phone = activity_change_phone_done_et_newphone.getText().toString().trim();
                // The number is checked before the code, and each empty case shows its own toast
                // and returns before any request; only emptiness is checked, not the number's
                // format.
                if (StringUtil.isNullOrEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(codeString)) {
                    showToast("请输入验证码");
                    return;
                }
                // The access token is read from SharedPrefHelper at click time, so a token saved
                // by an earlier refresh is picked up.
                changePhone(phone,codeString,
                        SharedPrefHelper.getInstance().getAccessToken());
                break;
        }
    }
    /**
     * POSTs the new number and code with the token in an Authorization header of the form
     * "SoltevikToken <token>"; success is reported to the caller as result 1010.
     */
    public void changePhone(final String phoneString, final String codeString, String token) {
        OkHttpUtils.post()
                .url(Constants_http.HTTP_USER_PHONE)
                .addHeader("Authorization", "SoltevikToken " + token)
                .addParams("Phone", phoneString)
                .addParams("Code", codeString)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        // A null response is ignored with no message.
                        if (response != null) {
                            // On success the screen reports 1010, which makes the settings page
                            // reload the profile, and closes; a failure is toasted.
                            if (response.Succeed) {
                                showToast("修改手机号码成功");
                                setResult(1010, new Intent());
                                finish();
                            } else {
                                showToast("修改手机号码失败");
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);

                        // After a 401, the refresh is started with the same phone and code, so the
                        // request runs again once a new token is saved; the repeat goes through
                        // this same method and gets the same handling.
                        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), phoneString, codeString);
                    }

                });
    }

    /**
     * Refreshes the access token and, on success, saves it and calls changePhone with the token
     * straight from the response rather than re-reading preferences.
     */
    public void getAccessToken(final String refreshToken, final String phoneString, final String codeString) {
        OkHttpUtils.get()
                .url(Constants_http.HTTP_ACCESS_TOKEN)
                .addParams("refreshToken", refreshToken)
                .build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        LogUtil.log("获取授权token成功" + response.toString());
                        if (response.Succeed) {
                            // A successful response with a null Body neither saves a token nor
                            // retries, so the phone change is silently dropped.
                            if (response.Body != null) {
                                SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                                dismissProgressDialog();
                                changePhone(phoneString, codeString, response.Body.Token);
                            }
                        } else {
                            // The server refused the refresh: its message is shown and logged, and
                            // the user stays on this screen.
                            showToast(response.Msg);
                            LogUtil.log("错误原因" + response.Msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtil.log("detailactivity——onerror");
                        // A transport error during the refresh sends the user to the login screen
                        // and closes this one.
                        Intent intent = new Intent(SettingChangePhoneDoneActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // A 401 on the refresh call itself is only logged.
                        LogUtil.log("detailactivity——onerror401");
                    }
                });
    }

    /**
     * Inner class so the timer callbacks can update this activity's views directly.
     */
    public class Count extends CountDownTimer {
        public Count(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The long value is cast to int before dividing, which is harmless at these sizes; for
            // example, 59,000 ms left gives 59 seconds on the label.
            activity_change_phone_done_tv_time.setText((int) millisUntilFinished / 1000 + "秒后,可重新获取");


        }

        @Override
        public void onFinish() {
            // At zero the label is cleared and hidden, and the SMS and voice choices are revealed.
            activity_change_phone_done_tv_time.setText("");
            activity_change_phone_done_tv_sms.setVisibility(View.VISIBLE);
            activity_change_phone_done_tv_voice.setVisibility(View.VISIBLE);
            activity_change_phone_done_tv_time.setVisibility(View.GONE);

        }
    }
}
