/*
 * Requests an SMS verification code for a phone number. Once the code is sent, it opens the
 * password-reset step with that number and closes the current screen. The Context from the
 * constructor supplies the sent and failed message strings, and onCreate must store the view
 * before getVerifyCode is called. Refusals from the server show the reply's own message instead.
 */
package com.soltevik.android.api.presenter.my.setting;

import android.content.Context;

import com.soltevik.android.R;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.setting.SettingGetVerifyCodeView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.login.bean.VerifyResponse;
import com.soltevik.android.login.callback.VerifyCallback;
import com.soltevik.android.okhttp.OkHttpUtils;

import okhttp3.Call;

public class SettingGetVerifyCodePresenter implements Presenter {

    private SettingGetVerifyCodeView mView;

    private Context mContext;

    public SettingGetVerifyCodePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate(View view) {
        mView = (SettingGetVerifyCodeView) view;
    }

    /**
     * 发送验证码
     */
    public void getVerifyCode(final String phoneNumber) {
        OkHttpUtils
                .post()
                .url(String.format(Constants_http.HTTP_VERIFICATION_SMS, phoneNumber))
                .build()
                .execute(new VerifyCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        mView.showResponseMsg(mContext.getResources().getString(R.string.verify_code_send_falid));
                    }

                    @Override
                    public void onResponse(VerifyResponse response) {
                        super.onResponse(response);
                        if (response.Succeed) {
                            mView.showResponseMsg(mContext.getResources().getString(R.string.verify_code_send_already));
                            // The next screen starts before this one finishes and carries the
                            // number forward.
                            mView.startToSettingResetPswActivity(phoneNumber);
                            mView.finishActivity();
                        } else {
                            mView.showResponseMsg(response.Msg);
                        }
                    }

                    // A 401 reply gets only the base callback's handling; no message is shown
                    // here.
                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });
    }

}
