/*
 * Response type carrying a list of ArtWorksBean in Body on top of BaseResponse; Body stays null
 * until set, and getBody returns the list itself, not a copy.
 */
package com.soltevik.android.home.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

/**
 * 类用途:作品列表的数据结构
 */
public class ArtWorksResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    public List<ArtWorksBean> Body;



    public List<ArtWorksBean> getBody() {
        return Body;
    }

    public void setBody(List<ArtWorksBean> body) {
        Body = body;
    }

    @Override
    public String toString() {
        return "ArtWorksResponse [Body=" + Body + "]";
    }
    
    
}
