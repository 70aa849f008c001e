/*
 * Password-reset completion screen contract: messages, progress show and hide, and closing.
 */
package com.soltevik.android.api.view.my.setting;

import com.soltevik.android.api.view.View;

public interface SettingResetPswDoneView extends View {

    void showResponseMsg(String message);

    void showProgress();

    void disProgress();

    void finishActivity();
}
