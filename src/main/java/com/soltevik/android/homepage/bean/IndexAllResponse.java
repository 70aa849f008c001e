/*
 * Response whose Body is a list of IndexFirstResBean groups, each a name with its artworks;
 * toString prints only Body.
 */
package com.soltevik.android.homepage.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public  class IndexAllResponse extends BaseResponse {


    public List<IndexFirstResBean> Body;

    @Override
    public String toString() {
        return "IndexAllResponse{" +
                "Body=" + Body +
                '}';
    }

    public List<IndexFirstResBean> getBody() {
        return Body;
    }

    public void setBody(List<IndexFirstResBean> body) {
        Body = body;
    }


}
