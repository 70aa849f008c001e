/*
 * Settings screen contract: each profile field, from the header image and nick names to phone,
 * birthday, gender and real name, arrives as a String through its own setter, beside success,
 * login, messages and closing.
 */
package com.soltevik.android.api.view.my.setting;

import com.soltevik.android.api.view.View;

public interface SettingView extends View {

    void setHeaderImage(String mHeadImage);

    void setNickName(String nickName);

    void setWeiXinNickName(String weiXinNickname);

    void setWeiBoNickName(String weiBoNickname);

    void setPhoneNumber(String phoneNumber);

    void setBirthday(String birthday);

    void setGender(String gender);

    void setRealName(String realName);

    void startToLoginActivity();

    void onSuccess();

    void showResponseMsg(String message);

    void disProgress();

    void finishActivity();
}
