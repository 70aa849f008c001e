/*
 * Models a response envelope in which a success flag, a message, a string result code and an int
 * business code wrap a Body that holds one bean per page section. Body's fields match the
 * MulOriginal constructors: TodayRecommend, Topics, NewPutawayArtworks, the oils, inks, prints,
 * photos and sculptures recommendations, and Pictures. Both classes consist of plain accessors
 * plus a toString, and the outer toString nests Body's dump inside its own.
 */
package com.soltevik.android.api.entity.find.original;

import java.io.Serializable;

public class OriginalBean implements Serializable {
    private boolean Succeed;
    private String Msg;
    private String ResultCode;
    private int BussinessCode;
    /**
     * The field shares its type's name; in an expression the simple name Body resolves to this
     * field, while in a type position such as getBody's return type it means the inner class.
     */
    private Body Body;

    /**
     * Body is printed through its own toString, or as null when no body has been set.
     */
    @Override
    public String toString() {
        return "OriginalBean{" +
                "Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                ", BussinessCode=" + BussinessCode +
                ", Body=" + Body +
                '}';
    }

    public boolean isSucceed() {
        return Succeed;
    }

    public void setSucceed(boolean succeed) {
        Succeed = succeed;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public int getBussinessCode() {
        return BussinessCode;
    }

    public void setBussinessCode(int bussinessCode) {
        BussinessCode = bussinessCode;
    }

    public Body getBody() {
        return Body;
    }

    public void setBody(Body body) {
        Body = body;
    }

    /**
     * As a non-static inner class, every Body holds a reference to an enclosing OriginalBean, and
     * outside OriginalBean it must be created through an instance, as outer.new Body();
     * serializing a Body also writes that enclosing bean, which is Serializable too.
     */
    public class Body implements Serializable{
        /**
         * Each field here also shares its type's name and follows the same rule as the outer Body
         * field.
         */
        private TodayRecommend TodayRecommend;
        private Topics Topics;
        private NewPutawayArtworks NewPutawayArtworks;
        private OilsRecommend OilsRecommend;
        private InksRecommend InksRecommend;
        private PrintsRecommend PrintsRecommend;
        private PhotosRecommend PhotosRecommend;
        private SculpturesRecommend SculpturesRecommend;
        private Pictures Pictures;

        /**
         * Concatenation calls each section's toString. SculpturesRecommend and Pictures print
         * their fields, the other section classes have no toString of their own and print as class
         * name and hash, and absent sections print null.
         */
        @Override
        public String toString() {
            return "Body{" +
                    "TodayRecommend=" + TodayRecommend +
                    ", Topics=" + Topics +
                    ", NewPutawayArtworks=" + NewPutawayArtworks +
                    ", OilsRecommend=" + OilsRecommend +
                    ", InksRecommend=" + InksRecommend +
                    ", PrintsRecommend=" + PrintsRecommend +
                    ", PhotosRecommend=" + PhotosRecommend +
                    ", SculpturesRecommend=" + SculpturesRecommend +
                    ", Pictures=" + Pictures +
                    '}';
        }

        public TodayRecommend getTodayRecommend() {
            return TodayRecommend;
        }

        public void setTodayRecommend(TodayRecommend todayRecommend) {
            TodayRecommend = todayRecommend;
        }

        public Topics getTopics() {
            return Topics;
        }

        public void setTopics(Topics topics) {
            Topics = topics;
        }

        public NewPutawayArtworks getNewPutawayArtworks() {
            return NewPutawayArtworks;
        }

        public void setNewPutawayArtworks(NewPutawayArtworks newPutawayArtworks) {
            NewPutawayArtworks = newPutawayArtworks;
        }

        public OilsRecommend getOilsRecommend() {
            return OilsRecommend;
        }

        public void setOilsRecommend(OilsRecommend oilsRecommend) {
            OilsRecommend = oilsRecommend;
        }

        public InksRecommend getInksRecommend() {
            return InksRecommend;
        }

        public void setInksRecommend(InksRecommend inksRecommend) {
            InksRecommend = inksRecommend;
        }

        public PrintsRecommend getPrintsRecommend() {
            return PrintsRecommend;
        }

        public void setPrintsRecommend(PrintsRecommend printsRecommend) {
            PrintsRecommend = printsRecommend;
        }

        public PhotosRecommend getPhotosRecommend() {
            return PhotosRecommend;
        }

        public void setPhotosRecommend(PhotosRecommend photosRecommend) {
            PhotosRecommend = photosRecommend;
        }

        public SculpturesRecommend getSculpturesRecommend() {
            return SculpturesRecommend;
        }

        public void setSculpturesRecommend(SculpturesRecommend sculpturesRecommend) {
            SculpturesRecommend = sculpturesRecommend;
        }

        public Pictures getPictures() {
            return Pictures;
        }

        public void setPictures(Pictures pictures) {
            Pictures = pictures;
        }
    }
}
