/*
 * Models the home page response: Gson fills Succeed, Msg and ResultCode, plus a Body whose
 * BodyBean holds one object per section and lists for ADs and Controllers. Section beans reached
 * this way are built by Gson without their constructors, so their item type reads 0, which matches
 * no constant, until setType is called or the JSON supplies itemType. Any section whose key is
 * absent stays null, and its getter returns null.
 */
package com.soltevik.android.api.entity;

import com.google.gson.Gson;

import java.util.List;

public class HomeFindBean {


    /**
     * Null when the JSON has no Body key, even if Succeed is true.
     */
    private BodyBean Body;
    /**
     * Defaults to false when the key is missing, so an incomplete reply reads as failure.
     */
    private boolean Succeed;
    private String Msg;
    private String ResultCode;

    @Override
    public String toString() {
        return "HomeFindBean{" +
                "Body=" + Body +
                ", Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                '}';
    }

    /**
     * Creates a new Gson for each call; a JSON syntax error throws, and keys absent from the text
     * leave fields at null or false.
     */
    public static HomeFindBean objectFromData(String str) {

        return new Gson().fromJson(str, HomeFindBean.class);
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

    /**
     * Gson fills each section by field name, so the JSON keys must match exactly, including
     * spellings such as NewRecommnds and ViewdArtworks.
     */
    public static class BodyBean {

        private BannerBean Banners;
        private OriginalBean Originals;
        private PrintBean Prints;
        /**
         * Collections is a single CollectionBean here, not a list, so a JSON array under that key
         * makes Gson throw.
         */
        private CollectionBean Collections;
        private ArtistStarBean ArtistStars;
        private HotArtworkBean HotArtworks;
        private NewRecommndBean NewRecommnds;
        private ViewdArtworkBean ViewdArtworks;
        private RecommendBean Recommends;
        private ArtistBean Artists;
        /**
         * Holds one entry per ad; the ControllerBeans in the next list are likewise built by Gson
         * without their constructor.
         */
        private List<ADBean> ADs;
        private List<ControllerBean> Controllers;



        /**
         * Parses a body on its own, for JSON whose top level is the section map rather than the
         * full response envelope.
         */
        public static BodyBean objectFromData(String str) {

            return new Gson().fromJson(str, BodyBean.class);
        }

        /**
         * Prints nested sections through their own toString, so the output grows with every
         * artwork list included.
         */
        @Override
        public String toString() {
            return "BodyBean{" +
                    "Banners=" + Banners +
                    ", Originals=" + Originals +
                    ", Prints=" + Prints +
                    ", Collections=" + Collections +
                    ", ArtistStars=" + ArtistStars +
                    ", HotArtworks=" + HotArtworks +
                    ", NewRecommnds=" + NewRecommnds +
                    ", ViewdArtworks=" + ViewdArtworks +
                    ", Recommends=" + Recommends +
                    ", Artists=" + Artists +
                    ", ADs=" + ADs +
                    ", Controllers=" + Controllers +
                    '}';
        }

        public BannerBean getBanners() {
            return Banners;
        }

        public void setBanners(BannerBean Banners) {
            this.Banners = Banners;
        }

        public OriginalBean getOriginals() {
            return Originals;
        }

        public void setOriginals(OriginalBean Originals) {
            this.Originals = Originals;
        }

        public PrintBean getPrints() {
            return Prints;
        }

        public void setPrints(PrintBean Prints) {
            this.Prints = Prints;
        }

        public CollectionBean getCollections() {
            return Collections;
        }

        public void setCollections(CollectionBean Collections) {
            this.Collections = Collections;
        }

        public ArtistStarBean getArtistStars() {
            return ArtistStars;
        }

        public void setArtistStars(ArtistStarBean ArtistStars) {
            this.ArtistStars = ArtistStars;
        }

        public HotArtworkBean getHotArtworks() {
            return HotArtworks;
        }

        public void setHotArtworks(HotArtworkBean HotArtworks) {
            this.HotArtworks = HotArtworks;
        }

        public NewRecommndBean getNewRecommnds() {
            return NewRecommnds;
        }

        public void setNewRecommnds(NewRecommndBean NewRecommnds) {
            this.NewRecommnds = NewRecommnds;
        }

        public ViewdArtworkBean getViewdArtworks() {
            return ViewdArtworks;
        }

        public void setViewdArtworks(ViewdArtworkBean ViewdArtworks) {
            this.ViewdArtworks = ViewdArtworks;
        }

        public RecommendBean getRecommends() {
            return Recommends;
        }

        public void setRecommends(RecommendBean Recommends) {
            this.Recommends = Recommends;
        }

        public ArtistBean getArtists() {
            return Artists;
        }

        public void setArtists(ArtistBean Artists) {
            this.Artists = Artists;
        }

        public List<ADBean> getADs() {
            return ADs;
        }

        public void setADs(List<ADBean> ADs) {
            this.ADs = ADs;
        }

        public List<ControllerBean> getControllers() {
            return Controllers;
        }

        public void setControllers(List<ControllerBean> Controllers) {
            this.Controllers = Controllers;
        }
    }

}
