/*
 * Wraps a single HuaKuangFeeBean as Body in a BaseResponse subclass; Body stays null until set,
 * and toString then prints Body=null.
 */
package com.soltevik.android.detail.bean;

import com.soltevik.android.framework.bean.BaseResponse;

public class HuaKuangFeeResponse extends BaseResponse {

    public HuaKuangFeeBean Body;

    @Override
    public String toString() {
        return "HuaKuangFeeResponse{" +
                "Body=" + Body +
                '}';
    }

    public HuaKuangFeeBean getBody() {
        return Body;
    }

    public void setBody(HuaKuangFeeBean body) {
        Body = body;
    }
}
