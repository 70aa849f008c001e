package com.soltevik.android.pay.bean;

import com.soltevik.android.framework.bean.BaseResponse;

/**
 * The order-string reply of an Alipay payment: Body is the signed order string for the Alipay SDK.
 */
public class AlipayResponse extends BaseResponse {

    public String Body;
}
