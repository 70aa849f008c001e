/*
 * Wraps one row of a multi-type list. Each constructor stores a single payload (a section bean, a
 * title, a picture or one ArtWorksBean) with a position index, and fixes the row's type.
 * getItemType hands that type to the BaseRecyclerViewAdapterHelper multi-item adapter, which can
 * use it to pick the row layout, and compareTo lets rows be sorted by index. Only the payload that
 * matches the type is set, and every other payload getter returns null, so callers should read the
 * getter that matches getItemType.
 */
package com.soltevik.android.api.entity.find.original;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltevik.android.home.bean.ArtWorksBean;

public class MulOriginal implements MultiItemEntity,Comparable<MulOriginal> {
    public static final int ITEM_TITLE = 0;//title
    public static final int ITEM_TODAY_RECOMMEND = 1;//每日推荐
    public static final int ITEM_TOPICS = 2;//话题
    public static final int ITEM_NEWPUTAWAYARTWORKS = 3;//最新上架
    public static final int ITEM_OILS = 4;//油画
    public static final int ITEM_INKS = 5;//水墨
    public static final int ITEM_PRINTS = 6;//版画
    public static final int ITEM_PHOTOS = 7;//摄影
    public static final int ITEM_SCULPTURES = 8;//雕塑
    /**
     * No typed constructor sets this type; it can be reached only through the (type, index,
     * worksBean) constructor.
     */
    public static final int ITEM_RECOMMEND_WORK = 9;
    /**
     * Set by the two-argument (title, index) constructor.
     */
    public static final int ITEM_BROWSE_MORE = 10;
    /**
     * Set by the Pictures constructor.
     */
    public static final int ITEM_INDRODUCTION = 11;

    /**
     * Fixed at construction, since no setter touches it, so replacing a payload through a setter
     * below never changes the row type.
     */
    private int mItemType;
    private String mTitle;
    /**
     * Only the three-argument title constructor assigns this; every other row keeps false.
     */
    private boolean mIsSwap;
    private int mIndex;
    private TodayRecommend mTodayRecommend;
    private Topics mTopics;
    private NewPutawayArtworks mNewPutawayArtworks;
    private OilsRecommend mOilsRecommend;
    private InksRecommend mInksRecommend;
    private PrintsRecommend mPrintsRecommend;
    private PhotosRecommend mPhotosRecommend;
    private SculpturesRecommend mSculpturesRecommend;
    private ArtWorksBean mWorksBean;
    private Pictures mPictures;

    /**
     * With two arguments this builds a browse-more row, while adding the boolean picks the title
     * constructor below, so new MulOriginal("x", 2) gives type 10 and new MulOriginal("x", 2,
     * false) gives type 0.
     */
    public MulOriginal(String title,int index) {
        mItemType = ITEM_BROWSE_MORE;
        mIndex = index;
        mTitle = title;
    }

    public MulOriginal(String title,int index, boolean isSwap) {
        mItemType = ITEM_TITLE;
        mTitle = title;
        mIndex = index;
        mIsSwap = isSwap;
    }

    public MulOriginal(TodayRecommend todayRecommend, int index) {
        mItemType = ITEM_TODAY_RECOMMEND;
        mTodayRecommend = todayRecommend;
        mIndex = index;
    }

    public MulOriginal(Topics topics, int index) {
        mItemType = ITEM_TOPICS;
        mTopics = topics;
        mIndex = index;
    }

    public MulOriginal(NewPutawayArtworks newPutawayArtworks, int index) {
        mItemType = ITEM_NEWPUTAWAYARTWORKS;
        mNewPutawayArtworks = newPutawayArtworks;
        mIndex = index;
    }

    public MulOriginal(OilsRecommend oilsRecommend, int index) {
        mItemType = ITEM_OILS;
        mOilsRecommend = oilsRecommend;
        mIndex = index;
    }

    public MulOriginal(InksRecommend inksRecommend, int index) {
        mItemType = ITEM_INKS;
        mInksRecommend = inksRecommend;
        mIndex = index;
    }

    public MulOriginal(PrintsRecommend printsRecommend, int index) {
        mItemType = ITEM_PRINTS;
        mPrintsRecommend = printsRecommend;
        mIndex = index;
    }

    public MulOriginal(PhotosRecommend photosRecommend, int index) {
        mItemType = ITEM_PHOTOS;
        mPhotosRecommend = photosRecommend;
        mIndex = index;
    }

    public MulOriginal(SculpturesRecommend sculpturesRecommend, int index) {
        mItemType = ITEM_SCULPTURES;
        mSculpturesRecommend = sculpturesRecommend;
        mIndex = index;
    }

    public MulOriginal(Pictures pictures, int index) {
        mItemType = ITEM_INDRODUCTION;
        mIndex = index;
        mPictures = pictures;
    }
    /**
     * Takes the row type from the caller and stores any int as given, so it can build, for
     * example, an ITEM_RECOMMEND_WORK row that carries one artwork.
     */
    public MulOriginal(int type,int index, ArtWorksBean worksBean) {
        mItemType = type;
        mIndex = index;
        mWorksBean = worksBean;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public boolean isSwap() {
        return mIsSwap;
    }

    public void setSwap(boolean swap) {
        mIsSwap = swap;
    }

    public TodayRecommend getTodayRecommend() {
        return mTodayRecommend;
    }

    public void setTodayRecommend(TodayRecommend todayRecommend) {
        mTodayRecommend = todayRecommend;
    }

    public Topics getTopics() {
        return mTopics;
    }

    public void setTopics(Topics topics) {
        mTopics = topics;
    }

    public NewPutawayArtworks getNewPutawayArtworks() {
        return mNewPutawayArtworks;
    }

    public void setNewPutawayArtworks(NewPutawayArtworks newPutawayArtworks) {
        mNewPutawayArtworks = newPutawayArtworks;
    }

    public OilsRecommend getOilsRecommend() {
        return mOilsRecommend;
    }

    public void setOilsRecommend(OilsRecommend oilsRecommend) {
        mOilsRecommend = oilsRecommend;
    }

    public InksRecommend getInksRecommend() {
        return mInksRecommend;
    }

    public void setInksRecommend(InksRecommend inksRecommend) {
        mInksRecommend = inksRecommend;
    }

    public PrintsRecommend getPrintsRecommend() {
        return mPrintsRecommend;
    }

    public void setPrintsRecommend(PrintsRecommend printsRecommend) {
        mPrintsRecommend = printsRecommend;
    }

    public PhotosRecommend getPhotosRecommend() {
        return mPhotosRecommend;
    }

    public void setPhotosRecommend(PhotosRecommend photosRecommend) {
        mPhotosRecommend = photosRecommend;
    }

    public SculpturesRecommend getSculpturesRecommend() {
        return mSculpturesRecommend;
    }

    public void setSculpturesRecommend(SculpturesRecommend sculpturesRecommend) {
        mSculpturesRecommend = sculpturesRecommend;
    }

    /**
     * There is no setter for this, so only the Pictures constructor fills mPictures.
     */
    public Pictures getPictures() {
        return mPictures;
    }

    public ArtWorksBean getWorksBean() {
        return mWorksBean;
    }

    public void setWorksBean(ArtWorksBean worksBean) {
        mWorksBean = worksBean;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    /**
     * Orders rows by ascending index through Integer.compareTo, which avoids the overflow that
     * subtracting two ints could hit. For indexes 5 and 2 it returns a positive value, so the row
     * with 2 sorts first; equal indexes return 0, and Collections.sort, being stable, keeps such
     * rows in insertion order.
     */
    @Override
    public int compareTo(MulOriginal original) {
        return Integer.valueOf(getIndex())
                .compareTo(Integer.valueOf(original.getIndex()));
    }
}
