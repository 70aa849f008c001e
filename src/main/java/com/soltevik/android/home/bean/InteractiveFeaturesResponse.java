/*
 * Holds a list of InteractiveFeaturesBean items as the Body of a BaseResponse;
 * InteractiveFeaturesCallback fills it through the public field.
 */
package com.soltevik.android.home.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class InteractiveFeaturesResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    /**
     * Public so the callback can assign it directly; it stays null until set.
     */
    public List<InteractiveFeaturesBean> Body;

    public List<InteractiveFeaturesBean> getBody() {
        return Body;
    }

    public void setBody(List<InteractiveFeaturesBean> body) {
        Body = body;
    }

    @Override
    public String toString() {
        return "InteractiveFeaturesResponse [Body=" + Body + "]";
    }

}
