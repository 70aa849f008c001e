/*
 * Holds one artwork as sent by the server, with prices, sizes, state flags and a list of tag
 * activities. Every field is public and most also have a getter and setter, so direct access and
 * accessor calls reach the same value. Activities is an inner class, not static, so each instance
 * carries a hidden reference to the ArtWorksBean it was created in and cannot be made without one;
 * Java serialization of an activity then writes that outer bean as well. toString lists most
 * fields but leaves out IsVipGood and IsPutaway.
 */
package com.soltevik.android.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类用途:作品的实体类
 */
public class ArtWorksBean implements Serializable {

    /**
     * Fixed so Java serialization does not derive an id from the class shape; changing it makes
     * beans serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so 0 when the data gives no value.
     */
    public int ArtworkId;
    /**
     * Primitive booleans like this one are false when the data gives no value.
     */
    public boolean IsVipGood;
    // 上架或者下架
    public boolean IsPutaway;
    //是否已售
    public boolean IsSold;
    public boolean HasVipPrice;
    /**
     * int image dimensions, kept separate from the double Width and Height fields further down.
     */
    public int ImgHeight;
    public int ImgWidth;
    public double Thickness;//厚度
    public String ArtworkName;
    public String ImgUrl;
    public String ArtistName;
    public int ArtistId;
    public double Width;
    public double Height;
    public double Price;//vip价格
    public double OriginalPrice;//原价
    public String DiscountPriceImgUrl;
    public String DiscountPriceTitle;//折扣促销类型：界面显示可能是15元包邮之类的
    public String Year;//格式"2016"
    /**
     * Held as one string, so a caller has to split it; for example split(",") on "红色,白色" yields
     * two entries.
     */
    public String MainColor;//使用逗号分隔的字符串。例如："蓝色,绿色"
    public String Size;//使用逗号分隔的字符串。版画类的尺寸以这样的格式。较大：35/93;较小：30/90
    public String ArtworkMaterial;
    //是否已收藏
    public boolean IsCollect;
    public boolean IsLock;
    public boolean IsAuctionGoods;
    /**
     * Null when the data has no activities; nothing here replaces it with an empty list.
     */
    public List<Activities> Activities;

    /**
     * Returns the list itself, not a copy, so changes made through it change this bean.
     */
    public List<ArtWorksBean.Activities> getActivities() {
        return Activities;
    }

    public void setActivities(List<ArtWorksBean.Activities> activities) {
        Activities = activities;
    }

    /**
     * Non-static, so every instance is bound to an enclosing ArtWorksBean; its fields are
     * package-private and reached from other packages only through the accessors.
     */
    public class Activities implements Serializable{

        String TagName;//标签名称。例如：免邮费
        String DiscountPriceImgUrl;//标签图片的链接
        /**
         * long, unlike the int ids of the outer bean.
         */
        long ActivityId;//活动ID

      

        /**
         * Prints all three fields of one activity; the outer toString shows these through the
         * Activities list.
         */
        @Override
        public String toString() {
            return "Activities{" +
                    "TagName='" + TagName + '\'' +
                    ", DiscountPriceImgUrl='" + DiscountPriceImgUrl + '\'' +
                    ", ActivityId=" + ActivityId +
                    '}';
        }

        public String getTagName() {

            return TagName;
        }

        public void setTagName(String tagName) {
            TagName = tagName;
        }

        public String getDiscountPriceImgUrl() {
            return DiscountPriceImgUrl;
        }

        public void setDiscountPriceImgUrl(String discountPriceImgUrl) {
            DiscountPriceImgUrl = discountPriceImgUrl;
        }

        public long getActivityId() {
            return ActivityId;
        }

        public void setActivityId(long activityId) {
            ActivityId = activityId;
        }
    }
    @Override
    public String toString() {
        return "ArtWorksBean{" +
                "ArtworkId=" + ArtworkId +
                ", ImgHeight=" + ImgHeight +
                ", ImgWidth=" + ImgWidth +
                ", Thickness=" + Thickness +
                ", ArtworkName='" + ArtworkName + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", ArtistName='" + ArtistName + '\'' +
                ", ArtistId=" + ArtistId +
                ", Width=" + Width +
                ", Height=" + Height +
                ", Price=" + Price +
                ", OriginalPrice=" + OriginalPrice +
                ", DiscountPriceImgUrl='" + DiscountPriceImgUrl + '\'' +
                ", Year='" + Year + '\'' +
                ", MainColor='" + MainColor + '\'' +
                ", Size='" + Size + '\'' +
                ", ArtworkMaterial='" + ArtworkMaterial + '\'' +
                ", IsSold=" + IsSold +
                ", HasVipPrice=" + HasVipPrice +
                ", IsCollect=" + IsCollect +
                ", IsLock=" + IsLock +
                ", IsAuctionGoods=" + IsAuctionGoods +
                ", Activities=" + Activities +
                '}';
    }

    /**
     * isVipGood and setVipGood read and write IsVipGood, one of the two fields toString omits.
     */
    public boolean isVipGood() {
        return IsVipGood;
    }

    public void setVipGood(boolean vipGood) {
        IsVipGood = vipGood;
    }

    public boolean isPutaway() {
        return IsPutaway;
    }

    public void setPutaway(boolean putaway) {
        IsPutaway = putaway;
    }

    /**
     * isSold and isIsSold both return IsSold, and setSold and setIsSold both write it, so either
     * pair has the same effect.
     */
    public boolean isSold() {
        return IsSold;
    }

    public void setSold(boolean sold) {
        IsSold = sold;
    }

    public boolean isHasVipPrice() {
        return HasVipPrice;
    }

    public void setHasVipPrice(boolean hasVipPrice) {
        HasVipPrice = hasVipPrice;
    }

    public boolean isCollect() {
        return IsCollect;
    }

    public void setCollect(boolean collect) {
        IsCollect = collect;
    }

    public boolean isLock() {
        return IsLock;
    }

    public void setLock(boolean lock) {
        IsLock = lock;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public String getDiscountPriceImgUrl() {
        return DiscountPriceImgUrl;
    }

    public void setDiscountPriceImgUrl(String discountPriceImgUrl) {
        DiscountPriceImgUrl = discountPriceImgUrl;
    }

    public String getDiscountPriceTitle() {
        return DiscountPriceTitle;
    }

    public void setDiscountPriceTitle(String discountPriceTitle) {
        DiscountPriceTitle = discountPriceTitle;
    }

    public int getArtworkId() {
        return ArtworkId;
    }

    public void setArtworkId(int artworkId) {
        ArtworkId = artworkId;
    }

    public int getImgHeight() {
        return ImgHeight;
    }

    public void setImgHeight(int imgHeight) {
        ImgHeight = imgHeight;
    }

    public int getImgWidth() {
        return ImgWidth;
    }

    public void setImgWidth(int imgWidth) {
        ImgWidth = imgWidth;
    }

    public double getThickness() {
        return Thickness;
    }

    public void setThickness(double thickness) {
        Thickness = thickness;
    }

    public String getArtworkName() {
        return ArtworkName;
    }

    public void setArtworkName(String artworkName) {
        ArtworkName = artworkName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public void setArtistName(String artistName) {
        ArtistName = artistName;
    }

    public int getArtistId() {
        return ArtistId;
    }

    public void setArtistId(int artistId) {
        ArtistId = artistId;
    }

    public double getWidth() {
        return Width;
    }

    public void setWidth(double width) {
        Width = width;
    }

    public double getHeight() {
        return Height;
    }

    public void setHeight(double height) {
        Height = height;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getMainColor() {
        return MainColor;
    }

    public void setMainColor(String mainColor) {
        MainColor = mainColor;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getArtworkMaterial() {
        return ArtworkMaterial;
    }

    public void setArtworkMaterial(String artworkMaterial) {
        ArtworkMaterial = artworkMaterial;
    }

    /**
     * Second accessor pair for IsSold, equivalent to isSold and setSold.
     */
    public boolean isIsSold() {
        return IsSold;
    }

    public void setIsSold(boolean isSold) {
        IsSold = isSold;
    }

    public boolean isAuctionGoods() {
        return IsAuctionGoods;
    }

    public void setAuctionGoods(boolean auctionGoods) {
        IsAuctionGoods = auctionGoods;
    }

    /**
     * Static; returns the fixed serial id of 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
