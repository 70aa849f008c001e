/*
 * Declares what the browsing-history list screen exposes: a HistoryBean list through setupData,
 * further lists through setupMoreData, refresh and load-more flags, an int empty-view visibility,
 * progress, login, messages and closing.
 */
package com.soltevik.android.api.view.my.collect;

import com.soltevik.android.api.entity.my.collect.HistoryBean;
import com.soltevik.android.api.view.View;

import java.util.List;

public interface HistoryView extends View {

    void setLoadMore(boolean loadMore);

    void setRefresh(boolean isRefresh);

    void setupData(List<HistoryBean> mList);

    void setupMoreData(List<HistoryBean> mList);

    void setEmptyViewVisibility(int visibility);

    void disProgress();

    void startToLoginActivity();

    void finishActivity();

    void showResponseMsg(String message);
}
