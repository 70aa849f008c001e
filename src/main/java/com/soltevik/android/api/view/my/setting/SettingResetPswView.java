/*
 * Password-reset screen contract; startToSettingResetPswDoneActivity passes both phone and code on
 * to the next step, beside messages, login, progress and closing.
 */
package com.soltevik.android.api.view.my.setting;

import com.soltevik.android.api.view.View;

public interface SettingResetPswView extends View {

    void startToSettingResetPswDoneActivity(String phone, String code);

    void showResponseMsg(String message);

    void startToLoginActivity();

    void showProgress();

    void disProgress();

    void finishActivity();
}
