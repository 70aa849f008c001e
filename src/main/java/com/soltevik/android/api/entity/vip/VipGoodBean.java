/*
 * Holds one purchasable entry with its good id, SKU id, name and price, plus a selection flag for
 * the caller to toggle.
 */
package com.soltevik.android.api.entity.vip;

import java.io.Serializable;

public class VipGoodBean implements Serializable {

    /**
     * Not set by any constructor, so it starts false. It stays outside toString.
     */
    private boolean mIsSelected;
    private int GoodId;
    private int SkuId;
    private String Name;
    private double Price;

    /**
     * Prints the four data fields only; the selection flag is left out.
     */
    @Override
    public String toString() {
        return "VipGoodBean{" +
                "GoodId=" + GoodId +
                ", SkuId=" + SkuId +
                ", Name='" + Name + '\'' +
                ", Price=" + Price +
                '}';
    }

    public int getGoodId() {
        return GoodId;
    }

    public void setGoodId(int GoodId) {
        this.GoodId = GoodId;
    }

    public int getSkuId() {
        return SkuId;
    }

    public void setSkuId(int SkuId) {
        this.SkuId = SkuId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }
}
