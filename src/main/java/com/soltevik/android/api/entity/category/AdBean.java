/*
 * Plain mutable holder for one banner entry: an Index, Title and Summary text, a Url, an ImgUrl
 * and an Enable flag. Fields keep Java defaults until set, and nothing here sorts by Index or
 * filters on Enable, so callers must do both.
 */
package com.soltevik.android.api.entity.category;

/**
 * 原创艺术品，首页轮播图实体
 */

public class AdBean {

    private int Index;
    private String Title;
    private String Summary;
    private String Url;
    private String ImgUrl;
    private boolean Enable;

    @Override
    public String toString() {
        // A null Title prints as Title='null', the same as the text null.
        return "AdBean{" +
                "Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Url='" + Url + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", Enable=" + Enable +
                '}';
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    /**
     * Enable defaults to false, so an entry built without setEnable(true) reads as disabled.
     */
    public boolean isEnable() {
        return Enable;
    }

    public void setEnable(boolean Enable) {
        this.Enable = Enable;
    }
}
