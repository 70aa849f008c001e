/*
 * Models the custom-menu section as one list entry extending NewMultipleItem, holding a title,
 * summary and list of Menus records. The constructor passes a fixed type tag and the span size to
 * the base and copies its arguments into the fields. Unlike the other sections, its fields are
 * public, so callers may read and write them directly as well as through the accessors. Each Menus
 * entry holds an id, a name, several link forms, an image link, text and an enable flag.
 */
package com.soltevik.android.api.entity.find.findnew;

import java.io.Serializable;
import java.util.List;

public class NewCustomMenus extends NewMultipleItem implements Serializable {

    /**
     * These fields are public, so a direct write such as menus.Index = 5 has the same effect as
     * setIndex(5); no accessor adds any check.
     */
    public int Index;
    public String Title;
    public String Summary;

    /**
     * itemType is not read; the base always gets TYPE_CUSTOMMENUS with spanSize, and Index takes
     * the same spanSize value.
     */
    public NewCustomMenus(int itemType, int spanSize, String title, String summary, List<Menus> menus) {
        super(TYPE_CUSTOMMENUS, spanSize);
        Index = spanSize;
        Title = title;
        Summary = summary;
        Menus = menus;
    }

    /**
     * Although declared after the constructor, Menus has no initializer, so the list assigned in
     * the constructor is the value it keeps.
     */
    public List<Menus> Menus;


    public List<Menus> getMenus() {
        return Menus;
    }

    public void setMenus(List<Menus> menus) {
        Menus = menus;
    }

    @Override
    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    @Override
    public String getTitle() {
        return Title;
    }

    @Override
    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    @Override
    public String toString() {
        return "NewCustomMenus{" +
                "Menus=" + Menus +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                '}';
    }

    /**
     * Id is an int and Enable a boolean, so an entry whose Enable was never set reads false and
     * one without an id reads 0. The string fields, including Url, MobileUrl and AppUrl, stay null
     * until set.
     */
    public static class Menus {

        public int Id;
        public String Name;
        public String Url;
        public String MobileUrl;
        public String AppUrl;
        public String ImgUrl;
        public String Title;
        public String Subtitle;
        public boolean Enable;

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

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean enable) {
            Enable = enable;
        }

        /**
         * All nine fields are printed, with strings quoted and Id and Enable written bare, for
         * example Id=0 and Enable=false for an unset entry.
         */
        @Override
        public String toString() {
            return "Menus{" +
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
    }
}
