package com.soltevik.android.api.view.find;

import com.soltevik.android.api.entity.find.DanaBean;
import com.soltevik.android.api.view.View;

import java.util.List;

/**
 * setupData appends a loaded page, and setRefreshData replaces the list. onError reports a failed
 * page or refresh request.
 */
public interface DanaView extends View {

    void setupData(List<DanaBean> danaBeans);

    void setLoadMoreEnd(boolean LoadMoreEnd);

    void setRefreshData(List<DanaBean> infoBeans);

    void onError();
}
