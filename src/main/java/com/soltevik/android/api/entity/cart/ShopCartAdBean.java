/*
 * Maps a reply that lists shopping cart ads. Succeed, Msg and ResultCode give the status, and Body
 * holds the entries as nested BodyBean objects. Unlike the BaseResponse subclasses, it declares
 * the status fields itself as private members with getters and setters. ShopCartEmptyBean keeps a
 * single BodyBean as its payload.
 */
package com.soltevik.android.api.entity.cart;

import java.util.List;

public class ShopCartAdBean {

    private boolean Succeed;
    private String Msg;
    private String ResultCode;
    private List<BodyBean> Body;

    @Override
    public String toString() {
        return "ShopCartAdBean{" +
                "Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                ", Body=" + Body +
                '}';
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

    public List<BodyBean> getBody() {
        return Body;
    }

    public void setBody(List<BodyBean> Body) {
        this.Body = Body;
    }

    /**
     * One ad entry: an Index, title and summary text, a target Url, an image URL and an Enable
     * flag. The class is static, so instances exist without an outer ShopCartAdBean, which is how
     * ShopCartEmptyBean's constructor receives them alone.
     */
    public static class BodyBean {

        private int Index;
        private String Title;
        private String Summary;
        private String Url;
        private String ImgUrl;
        private boolean Enable;

        @Override
        public String toString() {
            return "BodyBean{" +
                    "Index=" + Index +
                    ", Title='" + Title + '\'' +
                    ", Summary='" + Summary + '\'' +
                    ", Url='" + Url + '\'' +
                    ", ImgUrl='" + ImgUrl + '\'' +
                    ", Enable=" + Enable +
                    '}';
        }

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

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        /**
         * Enable is read through isEnable, following the JavaBeans boolean getter convention
         * rather than getEnable.
         */
        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }
    }
}
