/*
 * Response whose Body is a single IndexFirstResBean group rather than a list; toString prints only
 * Body.
 */
package com.soltevik.android.homepage.bean;

import com.soltevik.android.framework.bean.BaseResponse;

public class IndexFirstResponse extends BaseResponse {


    public IndexFirstResBean Body;


    @Override
    public String toString() {
        return "IndexFirstResponse{" +
                "Body=" + Body +
                '}';
    }

    public IndexFirstResBean getBody() {
        return Body;
    }

    public void setBody(IndexFirstResBean body) {
        Body = body;
    }
}
