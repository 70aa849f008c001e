/*
 * Holds the banner section of the prints response: an index, a title, a summary and a list of
 * BannersBean slides. Each slide has a link, a title, a summary and a media link.
 * PrintsBean.BodyBean keeps one of these under Banners, and MulPrints can carry one as a payload.
 * The inherited item type feeds MultiItemEntity lists, while getIndex reads this class's own
 * Index.
 */
package com.soltevik.android.api.entity.prints;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class PrintsBannerBean extends PrintMultipleItem implements Serializable {
    private int Index;
    private String Title;
    private String Summary;
    private List<BannersBean> Banners;

    /**
     * Passes the index to the superclass and also keeps it in Index, so both agree until setIndex
     * changes Index alone.
     */
    public PrintsBannerBean(int itemType, int index, String title, String summary, List<BannersBean> banners) {
        super(itemType, index);
        Index = index;
        this.Title = title;
        this.Summary = summary;
        this.Banners = banners;
    }

    @Override
    public String toString() {
        return "PrintsBannerBean{" +
                "Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Banners=" + Banners +
                '}';
    }

    @Override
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

    /**
     * Returns the live list, not a copy; it is null when the response had no Banners key.
     */
    public List<BannersBean> getBanners() {
        return Banners;
    }

    public void setBanners(List<BannersBean> Banners) {
        this.Banners = Banners;
    }

    public static class BannersBean implements Serializable {

        private String Url;
        private String Title;
        private String Summary;
        private String MediaUrl;

        /**
         * Builds a new Gson for every call and maps keys to the capitalized field names. Null
         * input yields null, and malformed JSON throws JsonSyntaxException.
         */
        public static BannersBean objectFromData(String str) {

            return new Gson().fromJson(str, BannersBean.class);
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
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

        public String getMediaUrl() {
            return MediaUrl;
        }

        public void setMediaUrl(String MediaUrl) {
            this.MediaUrl = MediaUrl;
        }
    }
}
