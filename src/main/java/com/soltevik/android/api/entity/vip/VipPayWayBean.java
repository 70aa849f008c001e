/*
 * Holds one payment option: an id, a display name, an icon value and a selection flag. The
 * constants give the three ids this class defines.
 */
package com.soltevik.android.api.entity.vip;

public class VipPayWayBean {

    /**
     * These are meant as values for mID.
     */
    public static final int WAY_WECHAT = 1;
    public static final int WAY_ALIPAY = 2;
    public static final int WAY_UNION = 3;

    private int mID;
    private String mPayName;
    private int mPayIcon;

    private boolean mIsSelected;

    /**
     * The selection flag is not a parameter, so every new option starts unselected until
     * setSelected is called.
     */
    public VipPayWayBean(int id, String payName, int payIcon) {
        mID = id;
        mPayName = payName;
        mPayIcon = payIcon;
    }

    public int getID() {
        return mID;
    }

    public void setID(int mID) {
        this.mID = mID;
    }

    public String getPayName() {
        return mPayName;
    }

    public void setPayName(String mPayName) {
        this.mPayName = mPayName;
    }

    public int getPayIcon() {
        return mPayIcon;
    }

    public void setPayIcon(int mPayIcon) {
        this.mPayIcon = mPayIcon;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }
}
