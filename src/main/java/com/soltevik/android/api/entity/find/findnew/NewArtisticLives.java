/*
 * Models the live-content section of the page as one list entry with the same shape as the gift
 * section: a fixed type tag and span size go to NewMultipleItem, while this class keeps a title,
 * summary, action link and a list of Items. The overridden getters let code that handles
 * NewMultipleItem read index, title and summary directly. Items entries hold an image link, three
 * link forms and text, with no behaviour beyond accessors.
 */
package com.soltevik.android.api.entity.find.findnew;

import java.io.Serializable;
import java.util.List;

public class NewArtisticLives extends NewMultipleItem implements Serializable {

    /**
     * Index holds the spanSize given to the constructor. For example, new NewArtisticLives(x, 1,
     * ...) gives getIndex() == 1, and setIndex later changes this field only, not the number
     * already sent to the base.
     */
    private int Index;
    private String Title;
    private String Summary;
    private String ActionUrl;
    private List<Items> Items;

    public List<com.soltevik.android.api.entity.find.findnew.NewArtisticLives.Items> getItems() {
        return Items;
    }

    public void setItems(List<com.soltevik.android.api.entity.find.findnew.NewArtisticLives.Items> items) {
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

    public String getActionUrl() {
        return ActionUrl;
    }

    public void setActionUrl(String actionUrl) {
        ActionUrl = actionUrl;
    }

    /**
     * Items comes first in the output and each element is rendered by Items.toString; a null list
     * prints as Items=null.
     */
    @Override
    public String toString() {
        return "NewArtisticLives{" +
                "Items=" + Items +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", ActionUrl='" + ActionUrl + '\'' +
                '}';
    }

    /**
     * The first argument is ignored, and the base constructor always gets TYPE_ARTISTICLIVES with
     * the span size. The assignments set every own field, so nothing is left at its default after
     * construction.
     */
    public NewArtisticLives(int itemType, int spanSize, String title, String summary, List<com.soltevik.android.api.entity.find.findnew.NewArtisticLives.Items> items, String actionUrl) {
        super(TYPE_ARTISTICLIVES, spanSize);
        Index = spanSize;
        Items = items;
        Title = title;
        Summary = summary;
        ActionUrl = actionUrl;
    }


    /**
     * Entries are filled only through their setters, with no checks, so a caller picking Url,
     * WebUrl or AppUrl has to handle null for each.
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
