/*
 * Submits a new phone number together with its verification code as a form post. On success it
 * tells the view the phone is bound and closes the screen; on a refused reply it shows the
 * server's message.
 */
package com.soltevik.android.api.presenter.my.setting;

import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.setting.SettingChangPhoneDemoView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.okhttp.OkHttpUtils;

import okhttp3.Call;

public class SettingChangPhoneDemoPresenter implements Presenter {

    private SettingChangPhoneDemoView mView;

    @Override
    public void onCreate(View view) {
        mView = (SettingChangPhoneDemoView) view;
    }

    public void changePhone(String phoneNumber, String verifyCode) {
        //表单!!!
        OkHttpUtils
                .post()
                .url(Constants_http.HTTP_USER_PHONE)
                .addParams("Phone", phoneNumber)
                .addParams("Code", verifyCode)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        // A null response is ignored; no message is shown and the screen stays
                        // open.
                        if (response != null) {
                            if (response.Succeed) {
                                // Order: the confirmation message is shown first, then the view is
                                // told of the new binding, and only then does the screen finish.
                                mView.showResponseMsg("修改手机号码成功");
                                mView.onSuccessBindPhone();
                                mView.finishActivity();

                            } else {
                                mView.showResponseMsg(response.Msg);
                            }
                        }
                    }

                    // Both error overrides defer entirely to SubBaseCallbak, so this presenter
                    // adds nothing of its own on failure.
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });
    }

}
