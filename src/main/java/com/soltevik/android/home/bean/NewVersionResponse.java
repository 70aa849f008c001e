/*
 * Response type wrapping one NewVersionBean in Body; unlike the other response types shown it
 * declares no serialVersionUID, and toString nests Body's own text.
 */
package com.soltevik.android.home.bean;

import com.soltevik.android.framework.bean.BaseResponse;

/**
 * 类用途:android检查应用升级返回的bean
 */
public class NewVersionResponse extends BaseResponse {

    public NewVersionBean Body;

    @Override
    public String toString() {
        return "NewVersionResponse{" +
                "Body=" + Body +
                '}';
    }



    public NewVersionBean getBody() {
        return Body;
    }

    public void setBody(NewVersionBean body) {
        Body = body;
    }

}
