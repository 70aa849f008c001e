/*
 * Wraps the artist list reply: the status fields come from BaseResponse, and Body holds the groups
 * that CangArtistCallback sets. toString prints only Body.
 */
package com.soltevik.android.api.entity.cangyishu;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class CangArtistResponse extends BaseResponse {


    public List<CangArtistBean> Body;

    public List<CangArtistBean> getBody() {
        return Body;
    }

    public void setBody(List<CangArtistBean> Body) {
        this.Body = Body;
    }

    @Override
    public String toString() {
        return "CangArtistResponse{" +
                "Body=" + Body +
                '}';
    }
}
