/*
 * Holds the top carousel section of the home list: an index, title and summary for the section
 * plus its list of banners, each with a media URL, title, summary and link. The type and index
 * also go to the BaseMultipleItem constructor.
 */
package com.soltevik.android.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页顶部轮播图：section fields plus the list of banners.
 */
public class BannerBean extends BaseMultipleItem implements Serializable {

    private int Index;
    private String Title;
    private String Summary;
    private List<BannersBean> Banners;

    public BannerBean(int type, int Index, String Title, String Summary, List<BannersBean> Banners) {
        // The index is passed to the base class and also kept here, so getIndex does not depend on
        // the base class.
        super(type, Index);
        this.Index = Index;
        this.Title = Title;
        this.Summary = Summary;
        this.Banners = Banners;
    }

    public int getIndex() {
        return Index;
    }

    public String getTitle() {
        return Title;
    }

    public String getSummary() {
        return Summary;
    }

    public List<BannersBean> getBanners() {
        return Banners;
    }

    /**
     * Has no constructor or setters, so its fields can only be filled by reflection; their names,
     * capitals included, must stay as written.
     */
    public static class BannersBean implements Serializable {
        private String MediaUrl;
        private String Title;
        private String Summary;
        private String Url;

        public String getMediaUrl() {
            return MediaUrl;
        }

        public String getTitle() {
            return Title;
        }

        public String getSummary() {
            return Summary;
        }

        public String getUrl() {
            return Url;
        }
    }
}
