/*
 * Gives every home-page section bean a list item type and a position. Subclasses pass both through
 * the constructor, and getItemType returns the type through MultiItemEntity so a multi-type list
 * adapter can choose a layout for each row. The constants are the type values, and setType can
 * change the type later.
 */
package com.soltevik.android.api.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 类功能描述：多类型列表项基类
 */
public class BaseMultipleItem implements MultiItemEntity, Serializable {


    public static final int TYPE_BANNER = 1;//顶部轮播图

    public static final int TYPE_ORIGINALS = 2;//原画
    public static final int TYPE_PRINTS = 3;
    public static final int TYPE_COLLECTIONS = 4;
    public static final int TYPE_ADS = 5;
    public static final int TYPE_ARTISTSTARS = 6;//推荐艺术家
    public static final int TYPE_HOTARTWORKS = 7;//热门艺术作品
    public static final int TYPE_NEWRECOMMNDS = 8;//新推荐
    public static final int TYPE_VIEWDARTWORKS = 9;//看了又看
    public static final int TYPE_RECOMMENDS = 10;//推荐
    public static final int TYPE_ARTISTS = 11;//全部艺术家
    public static final int TYPE_CONTROLLERS = 12;//首页Controllers

    public static final int TYPE_FOOT = 100;//底部

    public BaseMultipleItem(int type, int index) {
        this.itemType = type;
        this.index_order = index;
    }


    /**
     * Stays 0, which matches no constant, when Gson builds a subclass without running a
     * constructor, unless the JSON carries an itemType key.
     */
    private int itemType;
    private int index_order;

    public void setType(int type) {
        this.itemType = type;
    }


    public int getIndex() {
        return index_order;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
