/*
 * Carries the footer section of the multi-type list: a service phone, several external page links,
 * a title, a summary and a position. Fields are public and also have getters and setters, so a
 * value can be changed either way with the same effect.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;

public class FindFootBean extends BaseMultipleItem implements Serializable {
    /**
     * ServerPhone : string
     * SinaUrl : string
     * TouTiaoUrl : string
     * SohuUrl : string
     * YidianUrl : string
     * Title : string
     * Summary : string
     */
    public String ServerPhone;
    public String SinaUrl;
    public String TouTiaoUrl;
    public String SohuUrl;
    public String YidianUrl;
    public String Title;
    public String Summary;
    /**
     * Index duplicates the position given to the base class. getIndex below overrides the base
     * getter and returns this field.
     */
    public int Index;

    /**
     * Argument order is itemType, index, serverPhone, then the four links, title and summary. All
     * strings are stored as given, including null.
     */
    public FindFootBean(int itemType,int index, String serverPhone, String sinaUrl, String touTiaoUrl, String sohuUrl, String yidianUrl, String title, String summary) {
        super(itemType,index);
        Index=index;
        ServerPhone = serverPhone;
        SinaUrl = sinaUrl;
        TouTiaoUrl = touTiaoUrl;
        SohuUrl = sohuUrl;
        YidianUrl = yidianUrl;
        Title = title;
        Summary = summary;
    }

    @Override
    public String toString() {
        // Prints the eight local fields but not the view type held by the base class.
        return "FindFootBean{" +
                "ServerPhone='" + ServerPhone + '\'' +
                ", SinaUrl='" + SinaUrl + '\'' +
                ", TouTiaoUrl='" + TouTiaoUrl + '\'' +
                ", SohuUrl='" + SohuUrl + '\'' +
                ", YidianUrl='" + YidianUrl + '\'' +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Index=" + Index +
                '}';
    }

    public String getServerPhone() {
        return ServerPhone;
    }

    public void setServerPhone(String serverPhone) {
        ServerPhone = serverPhone;
    }

    public String getSinaUrl() {
        return SinaUrl;
    }

    public void setSinaUrl(String sinaUrl) {
        SinaUrl = sinaUrl;
    }

    public String getTouTiaoUrl() {
        return TouTiaoUrl;
    }

    public void setTouTiaoUrl(String touTiaoUrl) {
        TouTiaoUrl = touTiaoUrl;
    }

    public String getSohuUrl() {
        return SohuUrl;
    }

    public void setSohuUrl(String sohuUrl) {
        SohuUrl = sohuUrl;
    }

    public String getYidianUrl() {
        return YidianUrl;
    }

    public void setYidianUrl(String yidianUrl) {
        YidianUrl = yidianUrl;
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

    public int getIndex() {
        return Index;
    }

    /**
     * Changing Index, whether directly or through setIndex, leaves the base index_order untouched.
     */
    public void setIndex(int index) {
        Index = index;
    }
}
