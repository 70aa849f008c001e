/*
 * Wraps one row of a multi-type filter list: getItemType returns the code given at construction
 * (ITEM_DISPLAY_NAME 0, ITEM_PARAMS 1, ITEM_IMAGE 2), and each row keeps the FilterParams section
 * it belongs to. A row built with three arguments also holds one ParamsBean option, while the
 * two-argument constructor leaves it null.
 */
package com.soltevik.android.api.entity.category;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MulFilter implements MultiItemEntity {
    public static final int ITEM_DISPLAY_NAME = 0;
    public static final int ITEM_PARAMS = 1;

    public static final int ITEM_IMAGE = 2;

    private int mItemType;

    /**
     * No constructor sets this, so getDisplayName returns null until setDisplayName is called.
     */
    private String mDisplayName;

    private ParamsBean mParamsBean;

    private FilterParams.BodyBean mBodyBean;

    public MulFilter(int itemType, ParamsBean paramsBean,FilterParams.BodyBean bodyBean) {
        mItemType = itemType;
        mParamsBean = paramsBean;
        mBodyBean = bodyBean;
    }

    public MulFilter(int itemType, FilterParams.BodyBean bodyBean) {
        mItemType = itemType;
        mBodyBean = bodyBean;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public ParamsBean getParamsBean() {
        return mParamsBean;
    }

    public void setParamsBean(ParamsBean paramsBean) {
        mParamsBean = paramsBean;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public FilterParams.BodyBean getBodyBean() {
        return mBodyBean;
    }

    public void setBodyBean(FilterParams.BodyBean bodyBean) {
        mBodyBean = bodyBean;
    }
}
