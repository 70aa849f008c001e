/*
 * Gives each section bean of a multi-type list a view type and a position. Subclasses pass both to
 * the constructor, and getItemType serves the MultiItemEntity contract that the list adapter uses
 * to choose a layout for each entry.
 */
package com.soltevik.android.api.entity.find;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class BaseMultipleItem implements MultiItemEntity, Serializable {
	public static final int TYPE_BANNER = 1;//图片
	public static final int TYPE_ORIGINALS = 2;//原创
	public static final int TYPE_PRINTS = 3;//限制版
	public static final int TYPE_COLLECTIONS = 4;//稀有珍藏
	public static final int TYPE_ADS = 5;//分界广告
	public static final int TYPE_ARTISTSTARS = 6;//每周之星
	public static final int TYPE_HOTARTWORKS = 7;//最热作品
	public static final int TYPE_NEWRECOMMNDS = 8;//最新推荐
	public static final int TYPE_VIEWDARTWORKS = 9;//最多浏览
	public static final int TYPE_RECOMMENDS = 10;
	public static final int TYPE_ARTISTS = 11;
	public static final int TYPE_CONTROLLERS = 12;//文字控件
	public static final int TYPE_MENU = 13;
	public static final int TYPE_WEEK = 14;//本周亮点
	public static final int TYPE_DANA = 15;
	public static final int TYPE_SUBJECT = 16;//专题
	public static final int TYPE_FOOT_INTERFACE = 17;
	public static final int TYPE_AUCTION = 18;//民间上拍
	public static final int TYPE_SETPEICE_ACTION = 19;
	public static final int TYPE_AITE_ONLINE= 20;
	/**
	 * TYPE_FOOT uses Integer.MAX_VALUE, so it cannot clash with the numbered types 1 to 20.
	 */
	public static final int TYPE_FOOT = Integer.MAX_VALUE;
    /**
	 * 最后一位 是index的值
	 * */

	private int index_order=0;
	private int itemType ;

	public BaseMultipleItem(int itemType,int index_order){
		this.itemType=itemType;
		this.index_order=index_order;
	}

	/**
	 * Lets a caller switch the view type after construction. A subclass that declares
	 * setType(String) overloads this method rather than replacing it.
	 */
	public void setType(int itemType){
		this.itemType=itemType;
	}

	public int getIndex(){
		return this.index_order;
	}

	@Override
	public int getItemType() {
		return this.itemType;
	}
}
