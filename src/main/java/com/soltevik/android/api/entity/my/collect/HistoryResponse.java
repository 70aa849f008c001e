/*
 * Reply envelope whose Body is a list of HistoryBean date groups, each holding its own artwork
 * list.
 */
package com.soltevik.android.api.entity.my.collect;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class HistoryResponse extends BaseResponse {

    public List<HistoryBean> Body;

    /**
     * Prints the nested groups through their toString.
     */
    @Override
    public String toString() {
        return "HistoryResponse{" +
                "Body=" + Body +
                '}';
    }

    public List<HistoryBean> getBody() {
        return Body;
    }

    public void setBody(List<HistoryBean> body) {
        Body = body;
    }


}
