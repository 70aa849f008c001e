/*
 * Holds one carousel entry (link, image address, title, summary and position) as an item that a
 * multi-type list can carry. The constructor passes the caller's type and index to the base item
 * and also keeps its own copy of the index. The fields are public and also have getters and
 * setters, so code can read or write them either way.
 */
package com.soltevik.android.api.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：轮播实体类
 * <p>
 */

public class ADBean extends BaseMultipleItem implements Serializable, MultiItemEntity {
    public String Url;
    public String ImgUrl;
    public String Title;
    public String Summary;
    public int Index;

    /**
     * The index goes both to the superclass constructor and to this class's own Index field, so
     * the two copies start out equal.
     */
    public ADBean(int type, String url, String imgUrl, String title, String summary, int index) {
        super(type, index);
        Url = url;
        ImgUrl = imgUrl;
        Title = title;
        Summary = summary;
        Index = index;
    }

    @Override
    public String toString() {
        return "ADBean{" +
                "Url='" + Url + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Index=" + Index +
                '}';
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    /**
     * Overridden to read this class's Index field, so a later setIndex is seen through getIndex
     * even by code that holds the object as its base type.
     */
    @Override
    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }
}
