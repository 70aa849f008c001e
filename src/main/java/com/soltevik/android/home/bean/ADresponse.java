/*
 * Response type whose payload is a single ADbean in Body, on top of BaseResponse; toString prints
 * only Body.
 */
package com.soltevik.android.home.bean;

import com.soltevik.android.framework.bean.BaseResponse;

public class ADresponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    /**广告的实体类*/
    public ADbean Body;

    public ADbean getBody() {
        return Body;
    }

    public void setBody(ADbean body) {
        Body = body;
    }

    @Override
    public String toString() {
        return "ADresponse [Body=" + Body + "]";
    }

    
}
