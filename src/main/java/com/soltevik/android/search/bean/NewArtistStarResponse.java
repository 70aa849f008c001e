/*
 * A response that adds a list of NewArtistStarBean records, held in Body, to the fields of
 * BaseResponse; toString prints only Body.
 */
package com.soltevik.android.search.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class NewArtistStarResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    public List<NewArtistStarBean> Body;

    @Override
    public String toString() {
        return "NewArtistStarResponse{" +
                "Body=" + Body +
                '}';
    }

    public List<NewArtistStarBean> getBody() {
        return Body;
    }

    public void setBody(List<NewArtistStarBean> body) {
        Body = body;
    }

    /**
     * Returns the constant 1 declared above, through a static accessor.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
