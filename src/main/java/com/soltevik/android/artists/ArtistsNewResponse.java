/*
 * Wraps the artist page reply: the Msg, ResultCode and Succeed status fields, plus Body, which
 * ArtistsNewCallback fills and leaves null when absent.
 */
package com.soltevik.android.artists;

import com.soltevik.android.framework.bean.BaseResponse;

/**
 * 艺术家首页
 */

public class ArtistsNewResponse  extends BaseResponse {
    public ArtistsNewBean Body;

    @Override
    public String toString() {
        return "ArtistsNewResponse{" +
                "Body=" + Body +
                '}';
    }

    public ArtistsNewBean getBody() {
        return Body;
    }

    public void setBody(ArtistsNewBean body) {
        Body = body;
    }
}
