/*
 * Carries a list of YiShiYeBean items in Body beside the inherited status fields; YiShiYeCallback
 * fills it, and toString prints each element through its own toString.
 */
package com.soltevik.android.homepage.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class YiShiYeResponse extends BaseResponse {
    public List<YiShiYeBean> Body;

    public List<YiShiYeBean> getBody() {
        return Body;
    }

    public void setBody(List<YiShiYeBean> body) {
        Body = body;
    }

    @Override
    public String toString() {
        return "YiShiYeResponse{" +
                "Body=" + Body +
                '}';
    }
}
