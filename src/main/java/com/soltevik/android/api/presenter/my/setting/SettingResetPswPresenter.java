/*
 * Handles the first step of a password reset: requesting an SMS or voice verification code for a
 * phone number, then checking the entered code with the server. If the server accepts the code, it
 * opens the screen that sets the new password, passing the code and phone along, and closes
 * itself. The Context given to the constructor is used only to read the "code sent" string
 * resource. onCreate must run before any request, since every callback goes through mView.
 */
package com.soltevik.android.api.presenter.my.setting;

import android.content.Context;

import com.soltevik.android.R;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.setting.SettingResetPswView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.callback.SubBaseBodyCallback;
import com.soltevik.android.framework.callback.SubBaseBodyResponse;
import com.soltevik.android.login.bean.VerifyResponse;
import com.soltevik.android.login.callback.VerifyCallback;
import com.soltevik.android.okhttp.OkHttpUtils;

import okhttp3.Call;

public class SettingResetPswPresenter implements Presenter {
    private SettingResetPswView mView;
    private Context mContext;

    public SettingResetPswPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate(View view) {
        mView = (SettingResetPswView) view;
    }

    /**
     * Inserts the phone number into the voice URL template with String.format; progress is shown
     * first and hidden in both outcomes.
     */
    public void getVerifyCodeVoice(String phoneNumber) {
        mView.showProgress();
        OkHttpUtils
                .post()
                .url(String.format(Constants_http.HTTP_VERIFICATION_VOICE, phoneNumber))
                .build()
                .execute(new VerifyCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        mView.disProgress();
                        // The failure text appends the exception's message, which may be null and
                        // then shows as "null".
                        mView.showResponseMsg("发送验证码失败" + e.getMessage());
                    }

                    @Override
                    public void onResponse(VerifyResponse response) {
                        super.onResponse(response);
                        mView.disProgress();
                        if (response.Succeed) {
                            mView.showResponseMsg(mContext.getResources().getString(R.string.verify_code_send_already));
                        } else {
                            mView.showResponseMsg(response.Msg);
                        }
                    }
                });
    }

    /**
     * Same flow as getVerifyCodeVoice, but uses the SMS URL template.
     */
    public void getVerifyVode(String phoneNumber) {
        mView.showProgress();
        OkHttpUtils
                .post()
                .url(String.format(Constants_http.HTTP_VERIFICATION_SMS, phoneNumber))
                .build()
                .execute(new VerifyCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        mView.disProgress();
                        mView.showResponseMsg("发送验证码失败" + e.getMessage());
                    }

                    @Override
                    public void onResponse(VerifyResponse response) {
                        super.onResponse(response);
                        mView.disProgress();
                        if (response.Succeed) {
                            // Success shows the localized "code sent" resource; failure shows the
                            // server's own Msg.
                            mView.showResponseMsg(mContext.getResources().getString(R.string.verify_code_send_already));
                        } else {
                            mView.showResponseMsg(response.Msg);
                        }
                    }
                });
    }


    /**
     * Shows no progress indicator, unlike the code requests; the URL with phone and code comes
     * from Constants_http.getPhoneCheck.
     */
    public void getPhoneCodeCheck(String phone, final String code) {
        OkHttpUtils
                .post()
                .url(Constants_http.getPhoneCheck(phone, code))
                .build()
                .execute(new SubBaseBodyCallback() {

                    @Override
                    public void onResponse(SubBaseBodyResponse response) {
                        super.onResponse(response);
                        if (response.Succeed) {
                            // The next screen takes the code first and then the phone; this screen
                            // finishes right after, so going back does not return to this step.
                            mView.startToSettingResetPswDoneActivity(code, phone);
                            mView.finishActivity();
                        } else {
                            mView.showResponseMsg(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // Network errors show the raw exception message.
                        mView.showResponseMsg(e.getMessage());
                    }
                });
    }

}
