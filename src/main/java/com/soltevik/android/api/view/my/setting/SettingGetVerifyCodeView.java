/*
 * Verify-code screen contract: it moves to the password-reset screen carrying the code, and
 * handles messages, login and closing.
 */
package com.soltevik.android.api.view.my.setting;

import com.soltevik.android.api.view.View;

public interface SettingGetVerifyCodeView extends View {

    void startToSettingResetPswActivity(String code);

    void showResponseMsg(String message);

    void startToLoginActivity();

    void finishActivity();
}
