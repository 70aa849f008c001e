/*
 * Declares what an order list screen exposes; getType is the only call that returns a value, so
 * callers ask the screen for its order type, while the others push data, paging, empty, refresh
 * and login state to it.
 */
package com.soltevik.android.api.view.my.order;

import com.soltevik.android.api.entity.my.myorder.MyOrderBean;
import com.soltevik.android.api.view.View;

import java.util.List;

public interface MyOrderView extends View {

    String getType();

    void setupData(List<MyOrderBean> mList);

    void setHandlerMessage();

    void setEmptyView();

    void setLoadMore(boolean isLoadMore);

    void showResponseMsg(String message);

    void startToLoginActivity();

    void finishRefresh();

    void finishRefreshMore();

    void finishActivity();
}
