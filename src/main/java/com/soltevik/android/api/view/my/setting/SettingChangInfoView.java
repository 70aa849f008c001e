/*
 * Declares what the profile-edit screen exposes: a result code, login redirect, messages, progress
 * dismissal and closing.
 */
package com.soltevik.android.api.view.my.setting;

import com.soltevik.android.api.view.View;

public interface SettingChangInfoView extends View {

    void setResultCode(int resultCode);

    void startToLoginActivity();

    void showResponseMsg(String message);

    void disProgress();

    void finishActivity();
}
