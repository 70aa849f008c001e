/*
 * Wraps one OrderDetailsBean in the shared response envelope. MyOrderDetailsCallback sets the
 * inherited status fields and stores the parsed JSON Body object here.
 */
package com.soltevik.android.my.myorder.bean;

import com.soltevik.android.framework.bean.BaseResponse;

public class OrderDetailsResponse  extends BaseResponse {
    private static final long serialVersionUID = 1L;

    public OrderDetailsBean Body;

    public OrderDetailsBean getBody() {
        return Body;
    }

    public void setBody(OrderDetailsBean body) {
        Body = body;
    }

    @Override
    public String toString() {
        return "OrderDetailsResponse [Body=" + Body + "]";
    }
}
