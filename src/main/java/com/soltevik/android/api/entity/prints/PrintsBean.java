/*
 * Models the prints response: a success flag, a message, a result code and a BodyBean that groups
 * the page sections. objectFromData hands the whole JSON string to Gson. Gson fills BodyBean and,
 * through it, the banner, prints, good prints, artists, images, advertisement and marked art
 * sections, matching keys to the capitalized field names. Section classes without a no-argument
 * constructor are still built by Gson without running any constructor, so values such as their
 * Index come only from the JSON.
 */
package com.soltevik.android.api.entity.prints;

import com.google.gson.Gson;

import java.util.List;

public class PrintsBean {

    private BodyBean Body;
    /**
     * Primitive boolean, so a response lacking the key reads as false rather than null.
     */
    private boolean Succeed;
    private String Msg;
    private String ResultCode;

    @Override
    public String toString() {
        return "PrintsBean{" +
                "Body=" + Body +
                ", Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                '}';
    }

    /**
     * Null input returns null and malformed JSON throws JsonSyntaxException, so callers handle
     * both before calling getBody.
     */
    public static PrintsBean objectFromData(String str) {

        return new Gson().fromJson(str, PrintsBean.class);
    }

    public BodyBean getBody() {
        return Body;
    }

    public void setBody(BodyBean Body) {
        this.Body = Body;
    }

    public boolean isSucceed() {
        return Succeed;
    }

    public void setSucceed(boolean Succeed) {
        this.Succeed = Succeed;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String ResultCode) {
        this.ResultCode = ResultCode;
    }

    public static class BodyBean {

        /**
         * Each section field stays null when its key is absent from the body, so readers need a
         * null check per section.
         */
        private PrintsBannerBean Banners;
        private PrintsParmasBean Prints;
        private PrintsGoodBean GoodPrints;
        private PrintsArtistsBean Artists;
        private PrintsImagesBean Images;
        private List<PrintsADBean> ADs;
        private List<MarkArtBean> MarkArtArtistList;

        @Override
        public String toString() {
            return "BodyBean{" +
                    "Banners=" + Banners +
                    ", Prints=" + Prints +
                    ", GoodPrints=" + GoodPrints +
                    ", Artists=" + Artists +
                    ", Images=" + Images +
                    ", ADs=" + ADs +
                    ", MarkArtArtistList=" + MarkArtArtistList +
                    '}';
        }

        /**
         * Parses a JSON string shaped like the body alone, not the full response with Succeed and
         * Msg around it.
         */
        public static BodyBean objectFromData(String str) {

            return new Gson().fromJson(str, BodyBean.class);
        }

        public PrintsBannerBean getBanners() {
            return Banners;
        }

        public void setBanners(PrintsBannerBean Banners) {
            this.Banners = Banners;
        }

        public PrintsParmasBean getPrints() {
            return Prints;
        }

        public void setPrints(PrintsParmasBean Prints) {
            this.Prints = Prints;
        }

        public PrintsGoodBean getGoodPrints() {
            return GoodPrints;
        }

        public void setGoodPrints(PrintsGoodBean GoodPrints) {
            this.GoodPrints = GoodPrints;
        }

        public PrintsArtistsBean getArtists() {
            return Artists;
        }

        public void setArtists(PrintsArtistsBean Artists) {
            this.Artists = Artists;
        }

        public PrintsImagesBean getImages() {
            return Images;
        }

        public void setImages(PrintsImagesBean Images) {
            this.Images = Images;
        }

        public List<PrintsADBean> getADs() {
            return ADs;
        }

        public void setADs(List<PrintsADBean> ADs) {
            this.ADs = ADs;
        }

        public List<MarkArtBean> getMarkArtArtistList() {
            return MarkArtArtistList;
        }

        public void setMarkArtArtistList(List<MarkArtBean> MarkArtArtistList) {
            this.MarkArtArtistList = MarkArtArtistList;
        }


    }
}
