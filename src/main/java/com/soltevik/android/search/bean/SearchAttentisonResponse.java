/*
 * A response whose Body holds a list of SearchArtworksBean, added to the fields of BaseResponse;
 * toString prints only Body.
 */
package com.soltevik.android.search.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class SearchAttentisonResponse extends BaseResponse {
    public List<SearchArtworksBean> Body;


    @Override
    public String toString() {
        return "SearchAttentisonResponse{" +
                "Body=" + Body +
                '}';
    }

    public List<SearchArtworksBean> getBody() {
        return Body;
    }

    public void setBody(List<SearchArtworksBean> body) {
        Body = body;
    }
}
