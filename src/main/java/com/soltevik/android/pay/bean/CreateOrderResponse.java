package com.soltevik.android.pay.bean;

import com.soltevik.android.framework.bean.BaseResponse;

/**
 * The reply to placing an order: Body is the new order's id.
 */
public class CreateOrderResponse extends BaseResponse {

    public String Body;
    public Integer BussinessCode;

    public String getBody() {
        return Body;
    }
}
