/*
 * Declares what the order-details screen exposes: it takes the sub-detail rows, redirects to
 * login, shows messages, sends a broadcast and closes.
 */
package com.soltevik.android.api.view.my.order;

import com.soltevik.android.api.entity.my.myorder.OrderDetailsSubDetailsBean;
import com.soltevik.android.api.view.View;

import java.util.List;

public interface MyOrderDetailsView extends View {

    void setupOrderData(List<OrderDetailsSubDetailsBean> mList);

    void startToLoginActivity();

    void showResponseMsg(String message);

    void sendBroadcastReceiver();

    void finishActivity();
}
