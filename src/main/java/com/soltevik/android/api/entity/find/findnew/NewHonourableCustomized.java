/*
 * Holds the podium (领奖台) section of the home feed as one NewMultipleItem, made of a title, a
 * summary, an action link and a list of nested Items. Each entry in that list carries an image,
 * four link fields, a title and a summary. The constructor fixes the adapter type to
 * TYPE_HONOURABLECUSTOMIZED and stores the given order both in the base class and in its own
 * Index. The overridden getIndex, getTitle and getSummary return this class's fields, so the base
 * compareTo and any base-typed caller see these values, not the base mTitle or mSummary, which
 * stay null.
 */
package com.soltevik.android.api.entity.find.findnew;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 大师定制 领奖台
 */

public class NewHonourableCustomized extends NewMultipleItem implements Serializable {

    /**
     * Shadows the base index_order, and getIndex returns this field, so it is the key the base
     * compareTo sorts by.
     */
    private int Index;
    private String Title;
    private String Summary;
    private String ActionUrl;
    /**
     * Items here names the nested class below, not the find.Items type that the base class
     * imports; the field name and the type name live in separate namespaces.
     */
    private List<Items> Items;

    @Override
    public int getIndex() {
        return Index;
    }

    /**
     * Changes only this field, so after a call the sort key no longer matches the index_order
     * given to super: an item built with 5 and then set to 2 sorts as 2.
     */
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

    public List<Items> getItems() {
        return Items;
    }

    public void setItems(List<Items> items) {
        Items = items;
    }

    public String getActionUrl() {
        return ActionUrl;
    }

    public void setActionUrl(String actionUrl) {
        ActionUrl = actionUrl;
    }

    @Override
    public String toString() {
        return "NewHonourableCustomized{" +
                "Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Items=" + Items +
                ", ActionUrl='" + ActionUrl + '\'' +
                '}';
    }

    /**
     * The type passed to super is always TYPE_HONOURABLECUSTOMIZED, so getItemType reports 8 for
     * every instance whatever itemType holds; index_order is stored twice so the base field and
     * Index start out equal.
     */
    public NewHonourableCustomized(int itemType, int index_order, String title, String summary, List<Items> items, String actionUrl) {
        super(NewMultipleItem.TYPE_HONOURABLECUSTOMIZED, index_order);
        this.Index = index_order;
        this.Title = title;
        this.Summary = summary;
        this.Items = items;
        this.ActionUrl = actionUrl;
    }

    /**
     * One entry of the podium list; it keeps Url, WebUrl and AppUrl side by side and leaves the
     * choice among them to the caller.
     */
    public static class Items {

        private String ImgUrl;
        private String Url;
        private String WebUrl;
        private String AppUrl;
        private String Title;
        private String Summary;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getWebUrl() {
            return WebUrl;
        }

        public void setWebUrl(String webUrl) {
            WebUrl = webUrl;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public void setAppUrl(String appUrl) {
            AppUrl = appUrl;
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

        @Override
        public String toString() {
            return "Items{" +
                    "ImgUrl='" + ImgUrl + '\'' +
                    ", Url='" + Url + '\'' +
                    ", WebUrl='" + WebUrl + '\'' +
                    ", AppUrl='" + AppUrl + '\'' +
                    ", Title='" + Title + '\'' +
                    ", Summary='" + Summary + '\'' +
                    '}';
        }
    }
}
