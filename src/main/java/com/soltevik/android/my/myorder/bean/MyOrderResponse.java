/*
 * Wraps the order list in the shared response envelope. MyOrderCallback fills the inherited
 * ResultCode, Succeed and Msg fields and sets Body from the JSON array.
 */
package com.soltevik.android.my.myorder.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class MyOrderResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    public List<MyOrderBean> Body;

    public List<MyOrderBean> getBody() {
        return Body;
    }

    public void setBody(List<MyOrderBean> body) {
        Body = body;
    }

    @Override
    public String toString() {
        return "MyOrderResponse [Body=" + Body + "]";
    }

}
