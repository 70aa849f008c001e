/*
 * Uploads a chosen image file as the user's profile photo and closes the screen with RESULT_OK
 * once the server accepts it. onCreate must store the view first, because the progress indicator
 * and the result both go through it.
 */
package com.soltevik.android.api.presenter.my.setting;

import android.app.Activity;

import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.setting.SettingHeaderView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

public class SettingHeaderPresenter implements Presenter {

    private SettingHeaderView mView;

    @Override
    public void onCreate(View view) {
        mView = (SettingHeaderView) view;
    }

    /**
     * 设置头像
     */
    public void setHeaderImg(File file) {
        // Progress is shown before the upload starts. It is dismissed on any reply and in onError.
        mView.showProgress();
        OkHttpUtils
                .postFile()
                .url(Constants_http.HTTP_USERS_PHOTO)
                .file(file)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        // Dismissed before the null and success checks, so an empty or refused
                        // reply also clears the progress indicator. A refused reply leaves the
                        // screen open and shows no message.
                        mView.disProgress();
                        if (response != null) {
                            if (response.Succeed) {
                                // The result code is set before finishing, so it is the one
                                // delivered back to the screen that started this one.
                                mView.setResultCode(Activity.RESULT_OK);
                                mView.finishActivity();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        mView.disProgress();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });
    }

}
