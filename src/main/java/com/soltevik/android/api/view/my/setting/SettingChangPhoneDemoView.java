/*
 * Declares what the phone-binding screen exposes: a bind-success call, login redirect, messages,
 * progress dismissal and closing.
 */
package com.soltevik.android.api.view.my.setting;

import com.soltevik.android.api.view.View;

public interface SettingChangPhoneDemoView extends View {

    void onSuccessBindPhone();

    void startToLoginActivity();

    void showResponseMsg(String message);

    void disProgress();

    void finishActivity();
}
