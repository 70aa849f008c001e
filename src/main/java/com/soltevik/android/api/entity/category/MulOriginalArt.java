/*
 * Wraps one cell of a multi-type list built from OriginalArt data: an item type (ITEM_BANNER 0,
 * ITEM_BUTTON 1, ITEM_IMAGE 2, ITEM_TITLE 3), a span size, and at most one payload. Each
 * constructor fills at most one of the section, the option or the banner list, leaving the others
 * null. Nothing ties the type to the payload, so callers must pair them, and type and span can
 * both be changed later through their setters.
 */
package com.soltevik.android.api.entity.category;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MulOriginalArt implements MultiItemEntity {
    public static final int ITEM_BANNER = 0;
    public static final int ITEM_BUTTON = 1;
    public static final int ITEM_IMAGE = 2;
    public static final int ITEM_TITLE = 3;
    private int mItemType;

    /**
     * No range is enforced; zero or a negative value is stored and returned by getSpanSize like
     * any other.
     */
    private int mSpanSize;

    /**
     * 每个自定义按钮显示的数据
     */
    private OriginalArt.BodyBean mBodyBean;

    /**
     * One option of a section, set only by the ParamsBean constructor; this is OriginalArt's
     * nested ParamsBean, not the top-level category ParamsBean.
     */
    private OriginalArt.BodyBean.ParamsBean mParamsBean;

    /**
     * The whole banner list for a single cell, set only by the List constructor.
     */
    private List<AdBean> mAdBean;

    public MulOriginalArt(int itemType, int spanSize, OriginalArt.BodyBean bodyBean) {
        mItemType = itemType;
        mSpanSize = spanSize;
        mBodyBean = bodyBean;
    }

    public MulOriginalArt(int itemType, int spanSize, OriginalArt.BodyBean.ParamsBean paramsBean) {
        mItemType = itemType;
        mSpanSize = spanSize;
        mParamsBean = paramsBean;
    }

    public MulOriginalArt(int itemType, int spanSize, List<AdBean> adBean) {
        mItemType = itemType;
        mSpanSize = spanSize;
        mAdBean = adBean;
    }

    /**
     * Leaves all three payloads null, for cells that need only a type and a span.
     */
    public MulOriginalArt(int itemType, int spanSize) {
        mItemType = itemType;
        mSpanSize = spanSize;
    }

    public OriginalArt.BodyBean getBodyBean() {
        return mBodyBean;
    }

    public void setBodyBean(OriginalArt.BodyBean bodyBean) {
        this.mBodyBean = bodyBean;
    }

    public OriginalArt.BodyBean.ParamsBean getParamsBean() {
        return mParamsBean;
    }

    public void setParamsBean(OriginalArt.BodyBean.ParamsBean paramsBean) {
        this.mParamsBean = paramsBean;
    }

    public List<AdBean> getAdBean() {
        return mAdBean;
    }

    public void setAdBean(List<AdBean> adBean) {
        this.mAdBean = adBean;
    }


    @Override
    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public int getSpanSize() {
        return mSpanSize;
    }

    public void setSpanSize(int spanSize) {
        mSpanSize = spanSize;
    }
}
