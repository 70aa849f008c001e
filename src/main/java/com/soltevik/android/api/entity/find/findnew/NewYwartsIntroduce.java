/*
 * Holds the introduction (艺玩简介说明) section of the home feed: a title, a summary, a list of nested
 * Items and an enabled flag. Each entry in the list carries an image, links, a title and a
 * summary. The constructor fixes the type to TYPE_YWARTSINTRODUCE and copies the order into both
 * the base and its own Index, which getIndex returns for sorting. The nested Items class has the
 * same fields as the one in NewHonourableCustomized but is a separate type, so a list of one
 * cannot be assigned to the other.
 */
package com.soltevik.android.api.entity.find.findnew;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 艺玩简介说明
 */

public class NewYwartsIntroduce extends NewMultipleItem implements Serializable {

    private int Index;
    private String Title;
    private String Summary;
    private List<Items> Items;
    /**
     * The constructor does not set this, so it stays false until setEnable is called.
     */
    private boolean IsEnable;

    public List<Items> getItems() {
        return Items;
    }

    public void setItems(List<Items> items) {
        Items = items;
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

    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    @Override
    public String toString() {
        return "NewArtisticLives{" +
                "Items=" + Items +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                '}';
    }

    /**
     * The Title and Summary parameters shadow the fields, so the this. prefix is needed for the
     * assignments; the items list is kept by reference, not copied.
     */
    public NewYwartsIntroduce(int itemType, int index_order, String Title, String Summary, List<Items> items) {
        super(NewMultipleItem.TYPE_YWARTSINTRODUCE, index_order);
        this.Index = index_order;
        this.Items = items;
        this.Title = Title;
        this.Summary = Summary;
    }


    /**
     * In this file List<Items> always means this nested class, not NewHonourableCustomized.Items,
     * even though the fields match.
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
