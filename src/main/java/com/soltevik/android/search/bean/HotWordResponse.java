/*
 * A response that adds a list of HotWordsBean entries, held in Body, to the fields of
 * BaseResponse; its toString prints only that list.
 */
package com.soltevik.android.search.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class HotWordResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    public List<HotWordsBean> Body;

    public List<HotWordsBean> getBody() {
        return Body;
    }

    public void setBody(List<HotWordsBean> body) {
        Body = body;
    }

    @Override
    public String toString() {
        return "HotWordResponse [Body=" + Body + "]";
    }
}
