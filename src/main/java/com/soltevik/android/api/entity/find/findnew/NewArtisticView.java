/*
 * Models the artistic-view section as one list entry extending NewMultipleItem, with a title,
 * summary and list of Items. It also carries Type, Url, an enable flag, an action link and a
 * remark, which are set only through setters. The constructor fixes the section type it passes to
 * the base, and the overridden getters let code that works with NewMultipleItem read index, title
 * and summary. Items entries hold text, an image link and three link forms.
 */
package com.soltevik.android.api.entity.find.findnew;

import java.io.Serializable;
import java.util.List;

public class NewArtisticView  extends NewMultipleItem implements Serializable {

    private int Index;
    private String Title;
    private String Summary;
    /**
     * The constructor does not set Type, Url, IsEnable, ActionUrl or Remark, so after construction
     * they read 0, null, null, null and null until their setters run.
     */
    private int Type;
    private String Url;
    /**
     * IsEnable is a Boolean object, so getEnable returns null when it was never set; assigning
     * that result to a boolean unboxes it and throws NullPointerException.
     */
    private Boolean IsEnable;
    private String ActionUrl;
    private String Remark;
    private List<Items> Items;


    /**
     * Here the second argument is named index and feeds both the base and Index. itemType is not
     * read, and the base always receives TYPE_ARTISTICVIEW.
     */
    public NewArtisticView(int itemType, int index, String title, String summary, List<Items> items) {

        super(TYPE_ARTISTICVIEW, index);
        Index = index;
        Title = title;
        Summary = summary;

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


    public List<NewArtisticView.Items> getItems() {
        return Items;
    }

    public void setItems(List<NewArtisticView.Items> items) {
        Items = items;
    }

    public String getActionUrl() {
        return ActionUrl;
    }

    public void setActionUrl(String actionUrl) {
        ActionUrl = actionUrl;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public Boolean getEnable() {
        return IsEnable;
    }

    public void setEnable(Boolean enable) {
        IsEnable = enable;
    }

    public int getType() {
        return Type;
    }

    /**
     * setType overrides a base method but writes only this class's Type field without calling
     * super; getType reads the same field, so the two stay in step with each other.
     */
    @Override
    public void setType(int type) {
        Type = type;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    /**
     * Only Index, Title, Summary and Items appear in the text. Type, Url, IsEnable, ActionUrl and
     * Remark are left out, so a log line cannot show them.
     */
    @Override
    public String toString() {
        return "NewArtisticView{" +
                "Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Items=" + Items +
                '}';
    }

    /**
     * Field order here differs from the order in toString, which prints the image and link fields
     * before Title and Summary; none of the fields is filled or checked in this class.
     */
    public static class Items {

        private String Title;
        private String Summary;
        private String ImgUrl;
        private String Url;
        private String WebUrl;
        private String AppUrl;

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
