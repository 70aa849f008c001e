/*
 * Declares what the liked-items list screen exposes: a LovedBean list through setupData, further
 * lists through setupMoreData, refresh and load-more flags, an int empty-view visibility,
 * progress, login, messages and closing.
 */
package com.soltevik.android.api.view.my.collect;

import com.soltevik.android.api.entity.my.collect.LovedBean;
import com.soltevik.android.api.view.View;

import java.util.List;

public interface LovedView extends View {

    void setLoadMore(boolean loadMore);

    void setRefresh(boolean isRefresh);

    void setupData(List<LovedBean> mList);

    void setupMoreData(List<LovedBean> mList);

    void setEmptyViewVisibility(int visibility);

    void disProgress();

    void startToLoginActivity();

    void finishActivity();

    void showResponseMsg(String message);
}
