/*
 * Reply envelope whose Body is a list of LovedBean entries, each a plain ArtWorksBean under its
 * own type.
 */
package com.soltevik.android.api.entity.my.collect;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class LovedResponse extends BaseResponse {

    public List<LovedBean> Body;


    /**
     * Prints the Body list only.
     */
    @Override
    public String toString() {
        return "LovedResponse{" +
                "Body=" + Body +
                '}';
    }

    public List<LovedBean> getBody() {
        return Body;
    }

    public void setBody(List<LovedBean> body) {
        Body = body;
    }

}
