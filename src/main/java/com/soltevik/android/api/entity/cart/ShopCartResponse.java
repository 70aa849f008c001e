/*
 * Wraps a list of ShopCartBean entries as the Body of a BaseResponse; Body is public and also has
 * accessors, and toString prints the list through its own toString.
 */
package com.soltevik.android.api.entity.cart;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class ShopCartResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    public List<ShopCartBean> Body;

    @Override
    public String toString() {
        return "ShopCartResponse [Body=" + Body + "]";
    }

    public List<ShopCartBean> getBody() {
        return Body;
    }

    public void setBody(List<ShopCartBean> body) {
        Body = body;
    }
}
