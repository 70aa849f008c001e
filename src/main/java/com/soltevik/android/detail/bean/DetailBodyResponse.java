/*
 * Extends BaseResponse with Body, a single DetailResponse; toString prints only Body.
 */
package com.soltevik.android.detail.bean;

import com.soltevik.android.framework.bean.BaseResponse;

/**
 * 类描述：图片详情内部上部body主体
 */

public class DetailBodyResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    public DetailResponse Body;

    public DetailResponse getBody() {
        return Body;
    }

    public void setBody(DetailResponse body) {
        Body = body;
    }

    @Override
    public String toString() {
        return "DetailBodyResponse [Body=" + Body + "]";
    }
}
