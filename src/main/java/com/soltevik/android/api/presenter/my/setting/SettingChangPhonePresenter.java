/*
 * Runs the first step of changing the phone number: it checks that the new number is free, then
 * requests an SMS code for it. getPhoneNumberChecked is the public entry point. It calls the check
 * endpoint and, when the server reports the number is not yet taken, chains into getVerifyCode.
 * Once the code is sent, the view opens the next step with the number and this screen finishes.
 * The Context given to the constructor supplies the message strings, and onCreate must set the
 * view before a check starts.
 */
package com.soltevik.android.api.presenter.my.setting;

import android.content.Context;

import com.soltevik.android.R;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.setting.SettingChangPhoneView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.callback.SubBaseBolleanBodyResponse;
import com.soltevik.android.framework.callback.SubBaseBooleanBodyCallback;
import com.soltevik.android.login.bean.VerifyResponse;
import com.soltevik.android.login.callback.VerifyCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;

import okhttp3.Call;

public class SettingChangPhonePresenter implements Presenter {

    private SettingChangPhoneView mView;

    /**
     * Used only to read the string resources for the sent and failed verify-code messages.
     */
    private Context mContext;

    public SettingChangPhonePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate(View view) {
        mView = (SettingChangPhoneView) view;
    }

    /**
     * 发送验证码
     */
    private void getVerifyCode(final String phoneNumber) {
        OkHttpUtils
                .post()
                .url(String.format(Constants_http.HTTP_VERIFICATION_SMS, phoneNumber))
                .build()
                .execute(new VerifyCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        mView.showResponseMsg(mContext.getResources().getString(R.string.verify_code_send_falid));
                        // The exception message is logged after the user is shown the generic
                        // failure text.
                        LogUtil.log(e.getMessage());
                    }

                    @Override
                    public void onResponse(VerifyResponse response) {
                        super.onResponse(response);
                        if (response.Succeed) {
                            mView.showResponseMsg(mContext.getResources().getString(R.string.verify_code_send_already));
                            // The number is passed on to the next activity before this one
                            // finishes.
                            mView.startToChangPhoneDemoActivity(phoneNumber);
                            mView.finishActivity();
                        } else {
                            mView.showResponseMsg(response.Msg);
                        }
                    }
                });
    }

    /**
     * 获取号码是否可用
     */
    public void getPhoneNumberChecked(final String phoneNumber) {
        OkHttpUtils
                .get()
                .url(Constants_http.getPhoneNumberCheck(phoneNumber))
                .build()
                .execute(new SubBaseBooleanBodyCallback() {
                    @Override
                    public void onResponse(SubBaseBolleanBodyResponse response) {
                        super.onResponse(response);
                        if (response != null) {
                            if (response.Succeed) {
                                // Body true means the number is already registered, so a message
                                // is shown and no code is requested. For example, Succeed true
                                // with Body false leads to getVerifyCode(phoneNumber).
                                if (response.Body) {
                                    mView.showResponseMsg("该手机号已经被注册");
                                } else {
                                    getVerifyCode(phoneNumber);
                                }
                            } else {
                                mView.showResponseMsg(response.Msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // Network failures show the raw exception message rather than a string
                        // resource.
                        mView.showResponseMsg(e.getMessage());
                    }
                });
    }

}
