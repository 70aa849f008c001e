/*
 * Wraps the cart list in a BaseResponse; Body holds the ShopCartBean entries that ShopCartAdapter
 * can take through setData.
 */
package com.soltevik.android.cart.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

/**
 * <p/>
 * 购物车列表
 */
public class ShopCartResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    /**
     * May be null; ShopCartAdapter counts a null list as empty.
     */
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
