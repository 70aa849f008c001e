/*
 * Models the banner carousel section as one list entry extending NewMultipleItem, with a title,
 * summary and list of Banner records. The constructor passes a fixed type tag and the span size to
 * the base and copies its arguments into the fields. The overridden index, title and summary
 * getters let code that handles NewMultipleItem read them without a cast. Each Banner holds link
 * forms, a media link and text, with no behaviour beyond accessors.
 */
package com.soltevik.android.api.entity.find.findnew;

import java.io.Serializable;
import java.util.List;

public class NewBanner extends NewMultipleItem implements Serializable {

    /**
     * Index starts equal to spanSize: a banner built with spanSize 3 reports getIndex() == 3 until
     * setIndex overwrites this field.
     */
    private int Index;
    private String Title;
    private String Summary;
    private List<Banner> Banners;

    /**
     * itemType is not read, and the base always receives TYPE_BANNER together with spanSize.
     */
    public NewBanner(int itemType, int spanSize, String title, String summary, List<NewBanner.Banner> banners) {
        super(TYPE_BANNER, spanSize);
        Index = spanSize;
        Title = title;
        Summary = summary;
        Banners = banners;

    }


    public List<NewBanner.Banner> getBanners() {
        return Banners;
    }

    /**
     * List<Banner> here and List<NewBanner.Banner> in the getter name the same nested type, so the
     * setter and getter share one property.
     */
    public void setBanners(List<Banner> banners) {
        Banners = banners;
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

    /**
     * The Banners list prints first, with each element rendered by Banner.toString; a null list
     * shows as Banners=null.
     */
    @Override
    public String toString() {
        return "NewBanner{" +
                "Banners=" + Banners +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                '}';
    }

    /**
     * Besides Url, WebUrl and AppUrl, a banner carries MediaUrl. Nothing here fills or checks
     * these fields, so each may be null.
     */
    public static class Banner {

        private String Url;
        private String WebUrl;
        private String Title;
        private String Summary;
        private String MediaUrl;
        private String AppUrl;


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

        public String getMediaUrl() {
            return MediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            MediaUrl = mediaUrl;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public void setAppUrl(String appUrl) {
            AppUrl = appUrl;
        }

        @Override
        public String toString() {
            return "Banner{" +
                    "Url='" + Url + '\'' +
                    ", WebUrl='" + WebUrl + '\'' +
                    ", Title='" + Title + '\'' +
                    ", Summary='" + Summary + '\'' +
                    ", MediaUrl='" + MediaUrl + '\'' +
                    ", AppUrl='" + AppUrl + '\'' +
                    '}';
        }
    }
}
