/*
 * Avatar-setting screen contract: a result code for the caller, login redirect, messages, progress
 * show and hide, and closing.
 */
package com.soltevik.android.api.view.my.setting;

import com.soltevik.android.api.view.View;

public interface SettingHeaderView extends View {

    void setResultCode(int resultCode);

    void startToLoginActivity();

    void showResponseMsg(String message);

    void showProgress();

    void disProgress();

    void finishActivity();
}
