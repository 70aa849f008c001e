/*
 * Holds one entry of PrintsBean.BodyBean's MarkArtArtistList, and MulPrints can carry a list of
 * them. Each entry has an int id, a name, three link strings, an image link, a title, a subtitle
 * and an enabled flag. The only constructor takes every field in declaration order, and each field
 * also has a getter and setter. When Gson fills it from the body JSON, no constructor runs and
 * fields are matched to keys by their capitalized names.
 */
package com.soltevik.android.api.entity.prints;

import java.io.Serializable;

public class MarkArtBean implements Serializable {
    private int Id;
    private String Name;
    private String Url;
    private String MobileUrl;
    private String AppUrl;
    private String ImgUrl;
    private String Title;
    private String Subtitle;
    private boolean Enable;

    @Override
    public String toString() {
        return "MarkArtBean{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", Url='" + Url + '\'' +
                ", MobileUrl='" + MobileUrl + '\'' +
                ", AppUrl='" + AppUrl + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", Title='" + Title + '\'' +
                ", Subtitle='" + Subtitle + '\'' +
                ", Enable=" + Enable +
                '}';
    }

    /**
     * Arguments are positional and seven String parameters come in a row, so swapping url,
     * mobileUrl, appUrl or imgUrl at a call site compiles without error but stores the links in
     * the wrong fields.
     */
    public MarkArtBean(int id, String name, String url, String mobileUrl, String appUrl, String imgUrl, String title, String subtitle, boolean enable) {
        Id = id;
        Name = name;
        Url = url;
        MobileUrl = mobileUrl;
        AppUrl = appUrl;
        ImgUrl = imgUrl;
        Title = title;
        Subtitle = subtitle;
        Enable = enable;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getMobileUrl() {
        return MobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        MobileUrl = mobileUrl;
    }

    public String getAppUrl() {
        return AppUrl;
    }

    public void setAppUrl(String appUrl) {
        AppUrl = appUrl;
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

    public String getSubtitle() {
        return Subtitle;
    }

    public void setSubtitle(String subtitle) {
        Subtitle = subtitle;
    }

    /**
     * Enable is a primitive, so an object built without that key reads false here.
     */
    public boolean isEnable() {
        return Enable;
    }

    public void setEnable(boolean enable) {
        Enable = enable;
    }
}
