/*
 * Wraps one row of a multi-type list through MultiItemEntity. TEXT rows carry a title string, and
 * IMG rows carry one ShopCartAdBean.BodyBean entry. The constructor that is used decides which
 * payload is set, while itemType is stored as passed. For getTitle or getShopCartAdBean to return
 * non-null, TEXT must be paired with the string constructor and IMG with the ad constructor.
 */
package com.soltevik.android.api.entity.cart;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShopCartEmptyBean implements MultiItemEntity {
    public static final int TEXT= 1;
    public static final int IMG = 2;

    private int itemType;
    private String mTitle;
    private ShopCartAdBean.BodyBean mShopCartAdBean;

    public ShopCartEmptyBean(int itemType, String shop_cart_empty) {
        this.itemType= itemType;
        this.mTitle = shop_cart_empty;
    }

    public ShopCartEmptyBean(int itemType, ShopCartAdBean.BodyBean shopCartAdBean) {
        this.itemType= itemType;
        this.mShopCartAdBean = shopCartAdBean;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public ShopCartAdBean.BodyBean getShopCartAdBean() {
        return mShopCartAdBean;
    }

    public void setShopCartAdBean(ShopCartAdBean.BodyBean shopCartAdBean) {
        mShopCartAdBean = shopCartAdBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
