/*
 * Holds one benefit entry with a name, a description and an icon value. It is set once through the
 * constructor, changeable through setters, and can be serialized.
 */
package com.soltevik.android.api.entity.vip;

import java.io.Serializable;

public class VipRightBean implements Serializable {

    private String mRightDes;
    private String mRightName;
    private int mRightIconRes;

    /**
     * Lists the name before the description, following the constructor order rather than the field
     * order.
     */
    @Override
    public String toString() {
        return "VipRightBean{" +
                "mRightName='" + mRightName + '\'' +
                ", mRightDes='" + mRightDes + '\'' +
                ", mRightIconRes=" + mRightIconRes +
                '}';
    }

    /**
     * Arguments go name first, then description; both are Strings, so swapping them still compiles
     * but mislabels the entry.
     */
    public VipRightBean(String rightName, String rightDes, int rightIconRes) {
        mRightName = rightName;
        mRightDes = rightDes;
        mRightIconRes = rightIconRes;
    }

    public String getRightName() {
        return mRightName;
    }

    public void setRightName(String mRightName) {
        this.mRightName = mRightName;
    }

    public String getRightDes() {
        return mRightDes;
    }

    public void setRightDes(String mRightDes) {
        this.mRightDes = mRightDes;
    }

    public int getRightIconRes() {
        return mRightIconRes;
    }

    public void setRightIconRes(int mRightIconRes) {
        this.mRightIconRes = mRightIconRes;
    }
}
