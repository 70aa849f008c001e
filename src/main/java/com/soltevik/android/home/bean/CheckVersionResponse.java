/*
 * Response type wrapping one CheckVersionBean in Body; Body stays null until set, and toString
 * nests the bean's own text.
 */
package com.soltevik.android.home.bean;

import com.soltevik.android.framework.bean.BaseResponse;

/**
 * 类用途:检查应用更新的返回的信息
 */
public class CheckVersionResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    public CheckVersionBean Body;

    public CheckVersionBean getBody() {
        return Body;
    }

    public void setBody(CheckVersionBean body) {
        Body = body;
    }

    @Override
    public String toString() {
        return "CheckVersionResponse [Body=" + Body + "]";
    }

    
}
