/*
 * Models one row of the discovery page's multi-layout list, which is sorted by index. Each
 * instance holds an item type that the multi-item adapter reads through getItemType to pick a
 * layout, an order index that compareTo uses, and the payload of whichever constructor built it.
 * Every constructor fills itemType and index_order plus its own payload and leaves the other
 * payload fields null, so callers must use the getter that matches how the item was built. Section
 * subclasses call the two-argument constructor and override getIndex, getTitle and getSummary with
 * their own fields, and sorting then follows those overrides.
 */
package com.soltevik.android.api.entity.find.findnew;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltevik.android.api.entity.find.Items;
import com.soltevik.android.api.entity.find.NewUserViewModel;
import com.soltevik.android.api.entity.find.PhoneCallModel;
import com.soltevik.android.api.entity.find.SpecialRecommendModel;
import com.soltevik.android.api.entity.find.original.Artwork;
import com.soltevik.android.api.entity.find.original.Cards;

import java.io.Serializable;

/**
 * 发现页面的多布局 item，按 index 排序
 */
public class NewMultipleItem implements MultiItemEntity, Serializable, Comparable<NewMultipleItem> {

    /**
     * Holds one of the constants below; setType can replace it after construction.
     */
    private int itemType;
    /**
     * Sort key read through getIndex; subclasses that override getIndex sort by their own field
     * instead.
     */
    private int index_order;
    private String mTitle;
    private String mSummary;
    private String mCoverImg;
    private NewArtworks mNewArtworks;//喜欢的展示

    private Items mCardItems; //卡片banner
    private Cards mCards;//大师定制卡片
    private Artwork mArtwork;//大师作品
    private Subjects mSubject;//专题
    private SpecialRecommendModel mSpecialRecommendModel;//特别推荐

    private NewUserViewModel mNewUserViewModel;//新人专享

    private PhoneCallModel mCallModel;//浮动电话

    /**
     * Section types, card slots, artwork slots, subject slots and the later types share one
     * numbering from 1 to 31 with no value repeated, and 10 is unused. A new type needs an unused
     * number, or two kinds of row would map to the same layout.
     */
    public static final int TYPE_BANNER = 1;//广告栏
    public static final int TYPE_CUSTOMMENUS = 2;//定制
    public static final int TYPE_HOTORIGINALS = 3;//热门原创
    public static final int TYPE_ARTISTICVIEW = 4;//艺术眼光
    public static final int TYPE_SETPRICEACTION = 5;//活动作品
    public static final int TYPE_ARTISTICLIVES = 6;//艺术生活
    public static final int TYPE_ARTISTICGIFTS = 7;//艺术礼品
    public static final int TYPE_HONOURABLECUSTOMIZED = 8;//领奖台
    public static final int TYPE_YWARTSINTRODUCE = 9;//艺玩简介说明
    public static final int TYPE_RECOMMENDS = 11;//推荐作品
    public static final int TYPE_TITLE = 12;//标题图
    public static final int TYPE_AITE_ONLINE = 13;//在线活动
    public static final int TYPE_CARD = 14;//顶部的卡片
    public static final int TYPE_TITLE_SUMMARYY = 15;//副标题
    public static final int TYPE_MORE = 16;

    public static final int CARD_FIRST = 17;//首张专网卡片
    public static final int CARD_SECOND = 18;//2张卡片
    public static final int CARD_THIRD = 19;//3张卡片
    public static final int CARD_FOURTH = 20;//4张卡片
    public static final int CARD_FIFTH = 21;//5张卡片

    public static final int ARTWORK_FIRST = 22;//第一个推荐
    public static final int ARTWORK_SECOND = 23;//第二个推荐
    public static final int ARTWORK_THIRD = 24;//第三个推荐
    public static final int ARTWORK_FOURTH = 25;//第四个推荐
    public static final int ARTWORK_FIFTH = 26;//第五个推荐

    public static final int SUBJECT_FIRST = 27;//第一个专辑卡片
    public static final int SUBJECT_SECOND = 28;//第二个专辑卡片
    public static final int PROFESSIONAL = 29;

    public static final int NEW_USER = 30;

    public static final int PHONE_CALL = 31;

    /**
     * Card-banner row; this Items is the find package type, not the nested Items classes in this
     * package.
     */
    public NewMultipleItem(int itemType, int index_order, Items items) {
        this.itemType = itemType;
        this.index_order = index_order;
        this.mCardItems = items;
    }

    public NewMultipleItem(int itemType, int index_order, Artwork artwork) {
        this.itemType = itemType;
        this.index_order = index_order;
        this.mArtwork = artwork;
    }

    public NewMultipleItem(int itemType, int index_order, NewArtworks newArtworks) {
        this.itemType = itemType;
        this.index_order = index_order;
        this.mNewArtworks = newArtworks;
    }

    /**
     * The section subclasses use this constructor and keep their data in their own fields.
     */
    public NewMultipleItem(int itemType, int index_order) {
        this.itemType = itemType;
        this.index_order = index_order;
    }

    public NewMultipleItem(int itemType, int index_order, String title) {
        this.itemType = itemType;
        this.index_order = index_order;
        this.mTitle = title;
    }

    public NewMultipleItem(int itemType, int index_order, String title, String summary) {
        this.itemType = itemType;
        this.index_order = index_order;
        this.mTitle = title;
        this.mSummary = summary;
    }

    /**
     * The only constructor that sets the value getCoverImg returns.
     */
    public NewMultipleItem(int itemType, int index_order, String title, String summary, String cover) {
        this.itemType = itemType;
        this.index_order = index_order;
        this.mTitle = title;
        this.mSummary = summary;
        this.mCoverImg = cover;
    }

    public NewMultipleItem(int itemType, int index_order, Cards cards) {
        this.itemType = itemType;
        this.index_order = index_order;
        this.mCards = cards;
    }

    public NewMultipleItem(int itemType, int index_order, Subjects Subject) {
        this.itemType = itemType;
        this.index_order = index_order;
        this.mSubject = Subject;
    }

    public NewMultipleItem(int type, int index_order, SpecialRecommendModel specialRecommendModel) {
        this.itemType = type;
        this.index_order = index_order;
        this.mSpecialRecommendModel = specialRecommendModel;
    }

    public NewMultipleItem(int type, int index_order, NewUserViewModel specialRecommendModel) {
        this.itemType = type;
        this.index_order = index_order;
        this.mNewUserViewModel = specialRecommendModel;
    }

    // 电话项固定排在最后
    public NewMultipleItem(int type, PhoneCallModel model) {
        this.itemType = type;
        // Any item with a smaller index sorts before this one: against an item with index 12,
        // compareTo on this item returns 999988.
        this.index_order = 1000000;
        this.mCallModel = model;
    }

    public PhoneCallModel getCallModel() {
        return mCallModel;
    }

    public NewUserViewModel getNewUserViewModel() {
        return mNewUserViewModel;
    }

    public SpecialRecommendModel getSpecialRecommendModel() {
        return mSpecialRecommendModel;
    }

    /**
     * Returns the Artwork set by the Artwork constructor, not the NewArtworks payload.
     */
    public Artwork getCardArtwork() {
        return mArtwork;
    }

    public NewArtworks getNewArtworks() {
        return mNewArtworks;
    }

    public void setNewArtworks(NewArtworks mNewArtworks) {
        this.mNewArtworks = mNewArtworks;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Replaces the value getItemType returns, and with it the layout the adapter picks for this
     * row.
     */
    public void setType(int Type) {
        this.itemType = Type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getIndex() {
        return index_order;
    }

    public String getSummary() {
        return mSummary;
    }

    public Cards getCards() {
        return mCards;
    }

    public Items getCardItems() {
        return mCardItems;
    }

    public Subjects getSubject() {
        return mSubject;
    }

    public String getCoverImg() {
        return mCoverImg;
    }

    @Override
    public int compareTo(NewMultipleItem artworks) {
        // Subtracts the indices, so the result is negative, zero or positive. Indices 3 and 5 give
        // -2, which puts lower indices first in an ascending sort. Equal indices give 0, so their
        // relative order depends on the sort used.
        int i = getIndex() - artworks.getIndex();
        return i;
    }
}
