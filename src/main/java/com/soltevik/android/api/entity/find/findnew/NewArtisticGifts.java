/*
 * Models the gift section of the page as one list entry. The constructor hands a fixed type tag
 * and the span size to NewMultipleItem, and this class keeps its own title, summary, action link
 * and list of Items. Index, title and summary are read through methods that override the base, so
 * code working with NewMultipleItem gets these values without knowing the concrete class. Each
 * Items entry is a plain record of an image link, three link forms and text.
 */
package com.soltevik.android.api.entity.find.findnew;

import java.io.Serializable;
import java.util.List;

public class NewArtisticGifts extends NewMultipleItem implements Serializable {

    /**
     * The constructor copies spanSize into Index. A section built with spanSize 2 therefore
     * reports getIndex() == 2, and the base receives the same 2, until setIndex changes only this
     * field.
     */
    private int Index;
    private String Title;
    private String Summary;
    private String ActionUrl;
    private List<Items> Items;


    /**
     * itemType is never read; the base always gets TYPE_ARTISTICGIFTS, so any itemType value still
     * yields a gift-type entry.
     */
    public NewArtisticGifts(int itemType, int spanSize, String title, String summary, List<com.soltevik.android.api.entity.find.findnew.NewArtisticGifts.Items> items, String actionUrl) {
        super(TYPE_ARTISTICGIFTS, spanSize);
        Index = spanSize;
        Title = title;
        Summary = summary;
        Items = items;
        ActionUrl = actionUrl;

    }


    public List<com.soltevik.android.api.entity.find.findnew.NewArtisticGifts.Items> getItems() {
        return Items;
    }

    public void setItems(List<com.soltevik.android.api.entity.find.findnew.NewArtisticGifts.Items> items) {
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
     * Items is printed first, and each element renders through Items.toString, so a section with
     * two entries shows both entries' six fields inside the Items=[...] part.
     */
    @Override
    public String toString() {
        return "NewArtisticGifts{" +
                "Items=" + Items +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", ActionUrl='" + ActionUrl + '\'' +
                '}';
    }

    /**
     * Nothing in this class fills or checks these fields, so any of ImgUrl, Url, WebUrl, AppUrl,
     * Title or Summary may be null, and choosing among the three link forms is left to the caller.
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
