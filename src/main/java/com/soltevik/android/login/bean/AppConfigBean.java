/*
 * Response carrying the app configuration. The body is kept in the public Body field, which the
 * getter and setter also read and write.
 */
package com.soltevik.android.login.bean;

import com.soltevik.android.framework.bean.BaseResponse;

public class AppConfigBean extends BaseResponse {

    private static final long serialVersionUID = 1L;

    /**
     * Public, so callers can read it directly without the getter; it stays null until a value is
     * set.
     */
    public AppConfigBodyBean Body;

    public AppConfigBodyBean getBody() {
        return Body;
    }

    /**
     * 设置 AppConfigBodyBean
     * @param body
     */
    public void setBody(AppConfigBodyBean body) {
        Body = body;
    }

    @Override
    public String toString() {
        return "AppConfigBean [Body=" + Body + "]";
    }

}
