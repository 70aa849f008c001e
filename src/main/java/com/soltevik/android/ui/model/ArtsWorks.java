/*
 * Response model holding a success flag, a message, a result code and a body list of ArtWorksBean
 * items, with a plain getter and setter for each field. The nested BodyBean describes one artwork
 * as flat fields: counts, image data, ids and names, prices, dimensions, material, year, colour
 * and status flags. No method checks or derives anything; each getter returns exactly what was
 * last set, or the Java default when nothing was set.
 */
package com.soltevik.android.ui.model;

import com.soltevik.android.home.bean.ArtWorksBean;

import java.util.List;

public class ArtsWorks {

    private boolean Succeed;
    private String Msg;
    private String ResultCode;
    /**
     * Holds ArtWorksBean objects from the home bean package, not the nested BodyBean declared
     * below; the two types are unrelated.
     */
    private List<ArtWorksBean> Body;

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

    public List<ArtWorksBean> getBody() {
        return Body;
    }

    public void setBody(List<ArtWorksBean> Body) {
        this.Body = Body;
    }

    /**
     * Plain holder for one artwork's attributes. Unset int fields read as 0, boolean fields as
     * false and String fields as null, so a missing value can't be told apart from a real 0 or
     * false.
     */
    public static class BodyBean {

        /**
         * View and like counts are ints, so values beyond Integer.MAX_VALUE can't be held.
         */
        private int CountView;
        private int CountLike;
        private String ImgUrl;
        private int ArtworkId;
        private String ArtworkName;
        /**
         * Tells whether a VIP price applies; it is separate from Price and OriginalPrice, and no
         * code here relates them.
         */
        private boolean HasVipPrice;
        private int ArtistId;
        private String ArtistName;
        /**
         * Price and OriginalPrice are whole ints, so fractional amounts can't be stored; any unit
         * or scaling is decided by whoever fills them.
         */
        private int Price;
        private int OriginalPrice;
        /**
         * Height, Width and Thickness are the work's own dimensions, while ImgHeight and ImgWidth
         * below describe its image. The two sets are independent fields.
         */
        private int Height;
        private int Width;
        private int Thickness;
        /**
         * Size is free text kept alongside the numeric dimensions; nothing here builds one from
         * the others.
         */
        private String Size;
        private String ArtworkMaterial;
        /**
         * IsSold, IsLock and IsCollect are separate flags, and the code allows any combination of
         * them.
         */
        private boolean IsSold;
        private boolean IsLock;
        private boolean IsCollect;
        private int ImgHeight;
        private int ImgWidth;
        /**
         * Year is a String, so values that aren't numbers pass through unchanged.
         */
        private String Year;
        private String MainColor;
        /**
         * A second image URL, separate from ImgUrl, with its own getter and setter.
         */
        private String DiscountPriceImgUrl;

        public int getCountView() {
            return CountView;
        }

        public void setCountView(int CountView) {
            this.CountView = CountView;
        }

        public int getCountLike() {
            return CountLike;
        }

        public void setCountLike(int CountLike) {
            this.CountLike = CountLike;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getArtworkId() {
            return ArtworkId;
        }

        public void setArtworkId(int ArtworkId) {
            this.ArtworkId = ArtworkId;
        }

        public String getArtworkName() {
            return ArtworkName;
        }

        public void setArtworkName(String ArtworkName) {
            this.ArtworkName = ArtworkName;
        }

        public boolean isHasVipPrice() {
            return HasVipPrice;
        }

        public void setHasVipPrice(boolean HasVipPrice) {
            this.HasVipPrice = HasVipPrice;
        }

        public int getArtistId() {
            return ArtistId;
        }

        public void setArtistId(int ArtistId) {
            this.ArtistId = ArtistId;
        }

        public String getArtistName() {
            return ArtistName;
        }

        public void setArtistName(String ArtistName) {
            this.ArtistName = ArtistName;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public int getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(int OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public int getHeight() {
            return Height;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }

        public int getWidth() {
            return Width;
        }

        public void setWidth(int Width) {
            this.Width = Width;
        }

        public int getThickness() {
            return Thickness;
        }

        public void setThickness(int Thickness) {
            this.Thickness = Thickness;
        }

        public String getSize() {
            return Size;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }

        public String getArtworkMaterial() {
            return ArtworkMaterial;
        }

        public void setArtworkMaterial(String ArtworkMaterial) {
            this.ArtworkMaterial = ArtworkMaterial;
        }

        /**
         * The is-prefix on an Is-named field gives the doubled accessor names isIsSold, isIsLock
         * and isIsCollect.
         */
        public boolean isIsSold() {
            return IsSold;
        }

        public void setIsSold(boolean IsSold) {
            this.IsSold = IsSold;
        }

        public boolean isIsLock() {
            return IsLock;
        }

        public void setIsLock(boolean IsLock) {
            this.IsLock = IsLock;
        }

        public boolean isIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(boolean IsCollect) {
            this.IsCollect = IsCollect;
        }

        public int getImgHeight() {
            return ImgHeight;
        }

        public void setImgHeight(int ImgHeight) {
            this.ImgHeight = ImgHeight;
        }

        public int getImgWidth() {
            return ImgWidth;
        }

        public void setImgWidth(int ImgWidth) {
            this.ImgWidth = ImgWidth;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String Year) {
            this.Year = Year;
        }

        public String getMainColor() {
            return MainColor;
        }

        public void setMainColor(String MainColor) {
            this.MainColor = MainColor;
        }

        public String getDiscountPriceImgUrl() {
            return DiscountPriceImgUrl;
        }

        public void setDiscountPriceImgUrl(String DiscountPriceImgUrl) {
            this.DiscountPriceImgUrl = DiscountPriceImgUrl;
        }
    }
}
