/*
 * Change-phone screen contract: it moves to the next screen carrying a code, and handles messages,
 * login, progress dismissal and closing.
 */
package com.soltevik.android.api.view.my.setting;

import com.soltevik.android.api.view.View;

public interface SettingChangPhoneView extends View {

    void startToChangPhoneDemoActivity(String code);

    void showResponseMsg(String message);

    void startToLoginActivity();

    void disProgress();

    void finishActivity();
}
