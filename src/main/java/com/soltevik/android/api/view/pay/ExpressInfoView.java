/*
 * Delivery-tracking screen contract: it receives one ExpressInfoBean, an empty-view call, or a
 * login start.
 */
package com.soltevik.android.api.view.pay;

import com.soltevik.android.api.entity.order.express.ExpressInfoBean;
import com.soltevik.android.api.view.View;

public interface ExpressInfoView extends View {

    void startLogin();

    void setupData(ExpressInfoBean bean);

    void showEmptyView();
}
