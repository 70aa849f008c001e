/*
 * Sends edited profile fields to the user-info endpoint and closes the screen with RESULT_OK when
 * the server accepts them. setParams collects nickname, name, gender and, when it holds a real
 * value, birthday into a map that getParams returns. updateUserInfo posts whatever map it is given
 * as form params. Its key argument only decides whether a success closes the screen.
 */
package com.soltevik.android.api.presenter.my.setting;

import android.app.Activity;
import android.text.TextUtils;

import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.setting.SettingChangInfoView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

public class SettingChangInfoPresenter implements Presenter {

    /**
     * Filled by setParams and returned by getParams. Entries stay across calls, so a birthday
     * stored once remains until it is overwritten.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    private SettingChangInfoView mView;

    @Override
    public void onCreate(View view) {
        mView = (SettingChangInfoView) view;
    }

    /**
     * 更改用户信息 昵称、姓名、性别、出生日期 设置
     */
    public void updateUserInfo(final String key, HashMap<String, Object> params) {

        OkHttpUtils
                .post()
                .url(Constants_http.HTTP_USER_INFO)
                .params(params)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        if (response != null) {
                            if (response.Succeed) {
                                // Only the four listed keys close the screen on success; any other
                                // key falls through with no default branch and leaves it open. A
                                // null key throws here, because a switch on a String calls
                                // hashCode.
                                switch (key) {
                                    case "Nickname":
                                    case "Name":
                                    case "Gender":
                                    case "Birthday":
                                        mView.setResultCode(Activity.RESULT_OK);
                                        mView.finishActivity();
                                        break;
                                }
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
                    }
                });

    }

    public void setParams(String nickname, String name, String gender, String birthday) {
        mParams.put("Nickname", nickname);
        mParams.put("Name", name);
        mParams.put("Gender", gender);
        // Birthday is left out when it is empty or still equals the placeholder text. For example,
        // setParams("a", "b", "c", "") stores three entries.
        if (!TextUtils.isEmpty(birthday) && !birthday.equals("未设置")) {
            mParams.put("Birthday", birthday);
        }
    }

    public HashMap<String, Object> getParams() {
        return mParams;
    }

}
