/*
 * Wraps one OrderAutionBean as Body of the shared response envelope.
 */
package com.soltevik.android.api.entity.order;

import com.soltevik.android.framework.bean.BaseResponse;

/**
 * 获取拍品信息
 */
public class OrderAuctionResponse extends BaseResponse {
    public OrderAutionBean Body;

    /**
     * Unlike the other envelopes here, toString also prints the inherited code, Msg, Succeed and
     * ResultCode, so a log line shows the result status next to the body.
     */
    @Override
    public String toString() {
        return "OrderAuctionResponse{" +
                "code=" + code +
                ", Body=" + Body +
                ", Msg='" + Msg + '\'' +
                ", Succeed=" + Succeed +
                ", ResultCode='" + ResultCode + '\'' +
                '}';
    }

    public OrderAutionBean getBody() {
        return Body;
    }

    public void setBody(OrderAutionBean body) {
        Body = body;
    }
}
