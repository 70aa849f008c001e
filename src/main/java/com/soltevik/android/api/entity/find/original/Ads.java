/*
 * Holds one entry of the list that Topics carries: an index, a title, a summary, a link, an image
 * link and an on/off flag, each read and written through plain accessors.
 */
package com.soltevik.android.api.entity.find.original;

import java.io.Serializable;

public class Ads implements Serializable {
    private int Index;
    private String Title;
    private String Summary;
    private String Url;
    private String ImgUrl;
    /**
     * Defaults to false when no setter runs, just as Index defaults to 0.
     */
    private boolean Enable;

    /**
     * Builds a one-line dump of all six fields; a null string still appears inside the quotes, so
     * an unset title prints as Title='null'.
     */
    @Override
    public String toString() {
        return "Ads{" +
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

    public void setIndex(int index) {
        Index = index;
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

    public boolean isEnable() {
        return Enable;
    }

    public void setEnable(boolean enable) {
        Enable = enable;
    }
}
