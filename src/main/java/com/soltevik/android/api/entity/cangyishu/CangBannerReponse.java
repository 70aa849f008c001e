/*
 * Wraps the banner reply: the status fields come from BaseResponse, and Body holds the banner
 * entries that CangBannerCallback sets. Body stays null when the reply had none.
 */
package com.soltevik.android.api.entity.cangyishu;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class CangBannerReponse extends BaseResponse {

    public List<CangBannerBean> Body;

    @Override
    public String toString() {
        return "CangBannerReponse{" +
                "Body=" + Body +
                '}';
    }

    public List<CangBannerBean> getBody() {
        return Body;
    }

    public void setBody(List<CangBannerBean> Body) {
        this.Body = Body;
    }

}
