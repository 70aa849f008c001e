/*
 * Collects a new phone number for the logged-in user and requests a verification code for it
 * before handing off to the confirmation screen. The current number arrives in the launching
 * intent under the "phone" extra, is shown read-only, and is later forwarded as "phone_old".
 * Tapping the get-code button first validates the input locally, then asks the server whether the
 * number is already registered, and only an unregistered number leads to the SMS request. A
 * successful send opens SettingChangePhoneDoneActivity with both numbers and closes this screen.
 * getAccessToken separately trades a refresh token for a new access token and stores it.
 */
package com.soltevik.android.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.callback.SubBaseBolleanBodyResponse;
import com.soltevik.android.framework.callback.SubBaseBooleanBodyCallback;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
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

public class SettingChangePhoneActivity extends BaseActivity {
    /**
     * Key under which the current number is handed to the next screen.
     */
    public static final String PHONE_OLD = "phone_old";
    /**
     * Key used twice: this screen reads the current number from it, and it carries the new number
     * to the next screen.
     */
    public static final String PHONE = "phone";

    public ImageView header_iv_back;
    public TextViewForPingFang header_tv_title;
    public ButtonForPingFang activity_setting_change_phone_getcode;
    public TextViewForPingFang activity_setting_change_phone_tv_nowphone;
    public EditTextForPhone activity_setting_change_phone_et_newphone;
    /**
     * The current number read from the intent; it is displayed in initView and passed on as
     * PHONE_OLD once the code is sent.
     */
    private String old_phone;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_setting_change_phone);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Read before initView runs so the text view can be filled as soon as it is found.
        Bundle bundle = getIntent().getExtras();
        old_phone = bundle.getString(PHONE);
    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        activity_setting_change_phone_getcode = (ButtonForPingFang) findViewById(R.id.activity_setting_change_phone_getcode);
        activity_setting_change_phone_tv_nowphone = (TextViewForPingFang) findViewById(R.id.activity_setting_change_phone_tv_nowphone);
        activity_setting_change_phone_et_newphone = (EditTextForPhone) findViewById(R.id.activity_setting_change_phone_et_newphone);
        header_iv_back.setVisibility(View.VISIBLE);
        header_tv_title.setText("更换手机号");
        activity_setting_change_phone_tv_nowphone.setText(old_phone);
        header_iv_back.setOnClickListener(this);
        activity_setting_change_phone_getcode.setOnClickListener(this);

    }

    @Override
    public void dealLogicAfterInitView() {
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_setting_change_phone_getcode:
                // Trimmed so stray spaces around the number do not make the format check fail.
                String phonenum = activity_setting_change_phone_et_newphone.getText().toString().trim();
                // Both an empty field and a malformed number fall to the same "wrong number"
                // toast, and no request is made in either case.
                if(StringUtil.isNotNull(phonenum) && VerifyCheck.isMobilePhoneVerify(phonenum)){
                    getPhoneNumberChecked(phonenum);
                }else{
                    showToast(getResources().getString(R.string.phone_num_is_not_right));
                }
                break;
        }
    }

    /**
     * 判断手机号码是否被注册
     * @param phonenumber
     */
    public void getPhoneNumberChecked(String phonenumber) {
        // GET to the registration check; the branches below read response.Body as true when the
        // number is already registered.
        OkHttpUtils.get()
                .url(Constants_http.getPhoneNumberCheck(phonenumber))
                .build().execute(new SubBaseBooleanBodyCallback() {
            @Override
            public void onResponse(SubBaseBolleanBodyResponse response) {
                super.onResponse(response);
                // A null response ends the flow with no message.
                if (response != null) {
                    if (response.Succeed) {
                        // Body true stops with an "already registered" toast; false goes straight
                        // on to sending the code to that number.
                        if (response.Body) {
                            showToast("该手机号已经被注册");
                        } else {
                            getVerifyCode(phonenumber);
                        }
                    } else {
                        // Server-side failure shows the server's own message.
                        showToast(response.Msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A transport error shows the exception text and leaves the user on this screen to
                // retry.
                showToast(e.getMessage());
            }
        });
    }

    /**
     * 发送验证码
     */
    public void getVerifyCode(final String phonenmber) {
        // The number is formatted into the SMS endpoint template, so no request parameters are
        // added.
        OkHttpUtils.post()
                .url(String.format(Constants_http.HTTP_VERIFICATION_SMS, phonenmber))
                .build()
                .execute(new VerifyCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        showToast(getResources().getString(R.string.verify_code_send_falid));
                        LogUtil.log(e.getMessage());
                    }

                    @Override
                    public void onResponse(VerifyResponse response) {
                        super.onResponse(response);
                        // Only a successful send moves forward; the new number and the current
                        // number travel to the next screen as extras.
                        if (response.Succeed) {
                            showToast(getResources().getString(R.string.verify_code_send_already));
                            Intent intent = new Intent(SettingChangePhoneActivity.this, SettingChangePhoneDoneActivity.class);
                            intent.putExtra(PHONE, phonenmber);
                            intent.putExtra(PHONE_OLD, old_phone);
                            // With this flag, whatever result the next screen sets is delivered to
                            // the activity that started this one, which matters because this one
                            // finishes immediately.
                            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            startActivity(intent);
                            // Finishing here means going back from the confirmation screen skips
                            // this entry step.
                            finish();
                        } else {
                            // A rejected send keeps the user here and shows the server message.
                            showToast(response.Msg);
                        }
                    }
                });
    }

    /**
     * 用refreshToken获取新的授权token
     *
     * @param refreshToken
     */
    public void getAccessToken(final String refreshToken, final String phone) {
        // Exchanges the refresh token for a new access token and saves it through
        // SharedPrefHelper; a successful response with a null Body changes nothing.
        OkHttpUtils.get()
                .url(Constants_http.HTTP_ACCESS_TOKEN)
                .addParams("refreshToken", refreshToken)
                .build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        LogUtil.log("获取授权token成功"+response.toString());
                        if (response.Succeed) {
                            if (response.Body != null) {
                                SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                                dismissProgressDialog();

                            }
                        } else {
                            // The server refused the refresh: its message is shown and logged, and
                            // no navigation happens.
                            showToast(response.Msg);
                            LogUtil.log("错误原因"+response.Msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtil.log("detailactivity——onerror");
                        // A transport error during the refresh sends the user to the login screen
                        // and closes this one.
                        Intent intent = new Intent(SettingChangePhoneActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // A 401 on the refresh call is only logged.
                        LogUtil.log("detailactivity——onerror401");
                    }
                });
    }
}
