/*
 * Reply wrapper for banner data: Body holds the CangBannerBean list set by CangBannerCallback, and
 * stays null when the reply has no "Body" array.
 */
package com.soltevik.android.cangyishu;

import com.soltevik.android.api.entity.cangyishu.CangBannerBean;
import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class CangBannerReponse extends BaseResponse {

    public List<CangBannerBean> Body;
    public List<CangBannerBean> getBody() {
        return Body;
    }

    public void setBody(List<CangBannerBean> body) {
        Body = body;
    }

    @Override
    public String toString() {
        return "CangBannerReponse{" +
                "Body=" + Body +
                '}';
    }

}
