/*
 * Declares what the default-avatar picker exposes: the avatar list to show, a result code for its
 * caller, progress show and hide, messages and closing.
 */
package com.soltevik.android.api.view.my.setting;

import com.soltevik.android.api.entity.my.setting.DefaultAvatarBean;
import com.soltevik.android.api.view.View;

import java.util.List;

public interface DefaultAvatarView extends View {

    void setupAvatarsData(List<DefaultAvatarBean> mList);

    void setResultCode(int resultCode);

    void showProgress();

    void disProgress();

    void finishActivity();

    void showResponseMsg(String message);
}
