/*
 * Reply envelope whose Body is a list of CollectBean entries, stored and returned by reference
 * with no copy.
 */
package com.soltevik.android.api.entity.my.collect;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class CollectResponse extends BaseResponse {

    public List<CollectBean> Body;

    public List<CollectBean> getBody() {
        return Body;
    }

    public void setBody(List<CollectBean> body) {
        Body = body;
    }

    /**
     * Prints the Body list only.
     */
    @Override
    public String toString() {
        return "CollectResponse{" +
                "Body=" + Body +
                '}';
    }

}
