/*
 * Submits a password reset. resetPassword posts the new password, phone and verification code as
 * form parameters to HTTP_RESET_PSW and shows progress while the call runs. On success it closes
 * the screen; otherwise it shows the server's message. onCreate must set mView before the call.
 */
package com.soltevik.android.api.presenter.my.setting;

import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.setting.SettingResetPswDoneView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.login.bean.VerifyResponse;
import com.soltevik.android.login.callback.VerifyCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;

import okhttp3.Call;

public class SettingResetPswDonePresenter implements Presenter{

    SettingResetPswDoneView mView;

    @Override
    public void onCreate(View view) {
        mView = (SettingResetPswDoneView) view;
    }

    public void resetPassword(String phone, final String code, String password) {
        mView.showProgress();
        OkHttpUtils.post()
                .url(Constants_http.HTTP_RESET_PSW)
                .addParams("Password", password)
                .addParams("Phone", phone)
                .addParams("Code", code)
                .build().execute(new VerifyCallback() {
            @Override
            public void onResponse(VerifyResponse response) {
                super.onResponse(response);
                // Progress is hidden in both the response and error paths, so the indicator clears
                // whichever way the call ends.
                mView.disProgress();
                if(response.Succeed){
                    LogUtil.log("修改成功了");
                    mView.finishActivity();
                }else{
                    mView.showResponseMsg(response.Msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Errors only hide the progress; no message is shown.
                super.onError(call, e);
                mView.disProgress();
            }
        });
    }
}
