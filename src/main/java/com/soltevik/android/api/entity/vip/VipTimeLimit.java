/*
 * Pairs a display name with an integer value and a selection flag for the caller to toggle.
 */
package com.soltevik.android.api.entity.vip;

public class VipTimeLimit {

    private String mTimeName;
    private int mTimeValue;

    private boolean mIsSelected;

    /**
     * The selection flag is not taken here, so a new instance starts unselected.
     */
    public VipTimeLimit(String timeName, int timeValue) {
        mTimeName = timeName;
        mTimeValue = timeValue;
    }

    /**
     * Unlike VipGoodBean.toString, this one includes the selection flag.
     */
    @Override
    public String toString() {
        return "VipTimeLimit{" +
                "mTimeName='" + mTimeName + '\'' +
                ", mTimeValue=" + mTimeValue +
                ", mIsSelected=" + mIsSelected +
                '}';
    }

    public String getTimeName() {
        return mTimeName;
    }

    public void setTimeName(String mTimeName) {
        this.mTimeName = mTimeName;
    }

    public int getTimeValue() {
        return mTimeValue;
    }

    public void setTimeValue(int mTimeValue) {
        this.mTimeValue = mTimeValue;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }
}
