/*
 * Wraps one row of the shopping cart list for a multi-type adapter. getItemType, which the adapter
 * library's MultiItemEntity interface requires, tells the adapter which layout to use, and
 * getSpanSize gives the row's span. Each constructor takes the type, the span and at most one
 * payload: a time string, a cart body entry, an ad, a recommendation, an activity entry or a cart
 * bean. The other payload getters return null for that row. Only the time string has a setter, so
 * every other payload is fixed once the row is built.
 */
package com.soltevik.android.api.entity.cart;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltevik.android.api.entity.category.AdBean;

public class MulShopCartBean implements MultiItemEntity {

    /**
     * Row type codes. They are declared out of numeric order, but their values run from 0 to 7
     * with each one distinct, and getItemType returns the value.
     */
    public static final int RECOMMEND = 2;
    public static final int WORK = 1;
    public static final int TIME = 0;
    public static final int RECOMMEND_TITLE = 3;
    public static final int ADS = 4;
    public static final int EMPTY = 5;
    public static final int ACTIVITY = 6;
    public static final int GIFT_WORK = 7;

    private int itemType;

    private int spanSize;

    private String mTime;
    private boolean mIsShowRightTitle;

    private NewShopCartBean.BodyBean mBodyBean;
    private AdsBean mActivityBean;
    private ShopCartRecommendBean mShopCartRecommendBeans;
    private AdBean mAdBean;
    private CartBean mCartBean;

    @Override
    public String toString() {
        return "MulShopCartBean{" +
                "itemType=" + itemType +
                ", spanSize=" + spanSize +
                ", mTime='" + mTime + '\'' +
                ", mIsShowRightTitle=" + mIsShowRightTitle +
                ", mBodyBean=" + mBodyBean +
                ", mActivityBean=" + mActivityBean +
                ", mShopCartRecommendBeans=" + mShopCartRecommendBeans +
                ", mAdBean=" + mAdBean +
                ", mCartBean=" + mCartBean +
                '}';
    }

    /**
     * Builds a row with no payload, for types whose layout needs only the type and span. Every
     * payload getter then returns null.
     */
    public MulShopCartBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * The type is stored as given, and nothing ties it to the payload. The CartBean is kept even
     * when the type is not GIFT_WORK.
     */
    public MulShopCartBean(int gift_work, CartBean cartBean, int spanSize) {
        this.itemType= gift_work;
        this.mCartBean = cartBean;
        this.spanSize = spanSize;
    }

    public MulShopCartBean(int type, AdsBean bean, int spanSize) {
        this.itemType= type;
        this.mActivityBean = bean;
        this.spanSize = spanSize;
    }

    /**
     * This is the only constructor that sets mIsShowRightTitle. Rows built any other way report
     * false from isShowRightTitle.
     */
    public MulShopCartBean(int type, String timeStr, int spanSize, boolean isShowRightTitle) {
        this.itemType = type;
        this.mTime = timeStr;
        this.mIsShowRightTitle = isShowRightTitle;
        this.spanSize = spanSize;
    }

    public MulShopCartBean(int type, NewShopCartBean.BodyBean bodyBean, int spanSize) {
        this.itemType = type;
        this.mBodyBean = bodyBean;
        this.spanSize = spanSize;
    }

    public MulShopCartBean(int type, ShopCartRecommendBean shopCartRecommendBeans, int spanSize) {
        this.itemType = type;
        this.mShopCartRecommendBeans = shopCartRecommendBeans;
        this.spanSize = spanSize;
    }

    /**
     * Stores the AdBean payload; the other payload fields stay null.
     */
    public MulShopCartBean(int type, AdBean adBean, int spanSize) {
        this.itemType = type;
        this.spanSize = spanSize;
        this.mAdBean = adBean;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String mTime) {
        this.mTime = mTime;
    }

    public NewShopCartBean.BodyBean getBodyBean() {
        return mBodyBean;
    }

    public ShopCartRecommendBean getShopCartRecommendBeans() {
        return mShopCartRecommendBeans;
    }

    public AdBean getAdBean() {
        return mAdBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public boolean isShowRightTitle() {
        return mIsShowRightTitle;
    }

    public AdsBean getActivityBean() {
        return mActivityBean;
    }

    public CartBean getCartBean() {
        return mCartBean;
    }
}
