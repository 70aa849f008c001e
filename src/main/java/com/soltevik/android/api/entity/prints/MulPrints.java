/*
 * Wraps one row of a multi-type list: an item type, a span, a sort index and one payload object
 * chosen by which constructor is called. Each payload constructor sets exactly one payload field
 * and leaves the others null, so code reading a row uses getItemType to pick the matching getter.
 * getItemType satisfies MultiItemEntity, which lets that library's multi-type adapters choose a
 * layout per row. compareTo orders rows by index so a list can be sorted before display.
 */
package com.soltevik.android.api.entity.prints;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltevik.android.home.bean.ArtWorksBean;

import java.util.List;

public class MulPrints implements MultiItemEntity, Comparable<MulPrints> {

    /**
     * Holds whatever int a constructor or setItemType gives; the ITEM_ constants at the bottom of
     * the class are the values defined for it.
     */
    private int mItemType;
    private PrintsBannerBean mBannerBean;
    private PrintsParmasBean mParmasBean;
    private PrintItemBean mGoodBean;
    private PrintsArtistsBean.ArtistsBean mArtistBean;
    private PrintsImagesBean mImagesBean;
    private PrintsADBean mADBean;
    private String mTitle;
    /**
     * Sort key used by compareTo; it stays 0 for rows made with the two-argument constructor.
     */
    private int mIndex;
    private int mSpan;
    private ArtWorksBean mWorksBean;
    private List<MarkArtBean> mMarkArtBeans;


    public MulPrints(int itemType, int span, int index, List<MarkArtBean> bean) {
        this.mItemType = itemType;
        mIndex = index;
        this.mSpan = span;
        this.mMarkArtBeans = bean;
    }

    /**
     * Compares through Integer.compareTo rather than subtracting, so extreme values cannot
     * overflow. For example, index 3 against index 5 gives a negative result, which places the
     * first row earlier. Rows with equal index compare as 0, and a null argument throws.
     */
    @Override
    public int compareTo(MulPrints o) {
        return Integer.valueOf(getIndex()).compareTo(o.getIndex());
    }

    public List<MarkArtBean> getMarkArtBeans() {
        return mMarkArtBeans;
    }

    public void setMarkArtBeans(List<MarkArtBean> markArtBeans) {
        mMarkArtBeans = markArtBeans;
    }

    public PrintsBannerBean getBannerBean() {
        return mBannerBean;
    }

    public void setBannerBean(PrintsBannerBean bannerBean) {
        mBannerBean = bannerBean;
    }

    public ArtWorksBean getWorksBean() {
        return mWorksBean;
    }

    public void setWorksBean(ArtWorksBean worksBean) {
        mWorksBean = worksBean;
    }

    public PrintsArtistsBean.ArtistsBean getArtistBean() {
        return mArtistBean;
    }

    public void setArtistBean(PrintsArtistsBean.ArtistsBean artistBean) {
        mArtistBean = artistBean;
    }

    public PrintItemBean getGoodBean() {
        return mGoodBean;
    }

    public void setGoodBean(PrintItemBean goodBean) {
        mGoodBean = goodBean;
    }

    public void setItemType(int itemType) {
        this.mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public PrintsParmasBean getParmasBean() {
        return mParmasBean;
    }

    public void setParmasBean(PrintsParmasBean parmasBean) {
        mParmasBean = parmasBean;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }


    public MulPrints(int itemType, int span, int index, PrintsBannerBean bean) {
        this.mItemType = itemType;
        mIndex = index;
        this.mSpan = span;
        this.mBannerBean = bean;
    }

    public MulPrints(int itemType, int span, int index, ArtWorksBean bean) {
        this.mItemType = itemType;
        mIndex = index;
        this.mSpan = span;
        this.mWorksBean = bean;
    }

    public MulPrints(int itemType, int span, int index, PrintsParmasBean bean) {
        this.mItemType = itemType;
        mIndex = index;
        this.mSpan = span;
        this.mParmasBean = bean;
    }

    public MulPrints(int itemType, int span, int index, PrintItemBean bean) {
        this.mItemType = itemType;
        mIndex = index;
        this.mSpan = span;
        this.mGoodBean = bean;
    }

    public MulPrints(int itemType, int span, int index, PrintsArtistsBean.ArtistsBean bean) {
        this.mItemType = itemType;
        mIndex = index;
        this.mSpan = span;
        this.mArtistBean = bean;
    }

    public MulPrints(int itemType, int span, int index, PrintsImagesBean bean) {
        this.mItemType = itemType;
        mIndex = index;
        this.mSpan = span;
        this.mImagesBean = bean;
    }


    /**
     * The parameter shares the field's name, so the this. prefix is what makes the assignment
     * reach the field instead of the parameter itself.
     */
    public MulPrints(int itemType, int span, int index, PrintsADBean mADBean) {
        this.mItemType = itemType;
        mIndex = index;
        this.mSpan = span;
        this.mADBean = mADBean;
    }

    public MulPrints(int itemType, int span, int index, String title) {
        this.mItemType = itemType;
        mIndex = index;
        this.mSpan = span;
        this.mTitle = title;
    }

    public MulPrints(int itemType, int span, int index) {
        this.mItemType = itemType;
        mIndex = index;
        this.mSpan = span;
    }

    /**
     * Sets no payload and no index, so mIndex stays 0 and such a row sorts alongside any row given
     * index 0.
     */
    public MulPrints(int itemType, int span) {
        this.mItemType = itemType;
        this.mSpan = span;
    }

    public PrintsADBean getADBean() {
        return mADBean;
    }

    public void setADBean(PrintsADBean ADBean) {
        mADBean = ADBean;
    }

    /**
     * Row type values run from 0 to 9. Nothing in the class ties a type to a payload, so the
     * caller pairs them when choosing both the constant and the constructor.
     */
    public static final int ITEM_BANNER = 0;
    public static final int ITEM_PARMAS = 1;
    public static final int ITEM_GOOD = 2;
    public static final int ITEM_ARTISTS = 3;
    public static final int ITEM_IMAGES = 4;
    public static final int ITEM_AD = 5;
    public static final int ITEM_TITLE = 6;
    public static final int ITEM_ALL = 7;
    public static final int ITEM_WORKS = 8;
    public static final int ITEM_ARTISTS_RECYCLER = 9;

}
