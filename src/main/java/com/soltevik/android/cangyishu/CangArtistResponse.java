/*
 * Reply wrapper whose Body holds the artist groups set by CangArtistCallback; Succeed, Msg and
 * ResultCode come from BaseResponse.
 */
package com.soltevik.android.cangyishu;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class CangArtistResponse extends BaseResponse {

    public List<CangArtistBean> Body;
    public List<CangArtistBean> getBody() {
        return Body;
    }

    public void setBody(List<CangArtistBean> body) {
        Body = body;
    }

    @Override
    public String toString() {
        return "CangArtistResponse{" +
                "Body=" + Body +
                '}';
    }



}
