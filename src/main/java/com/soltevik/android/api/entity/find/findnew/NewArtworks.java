/*
 * Describes one artwork as plain data: view and like counters, id and code pairs for the artwork
 * and the artist, two prices, physical and image dimensions, status flags and a list of attached
 * activity tags. It does not extend NewMultipleItem and is Serializable along with its nested
 * Activities type. No method computes or checks anything; each getter returns what its setter
 * stored. Unset numbers read 0, unset flags false, and unset strings and lists null.
 */
package com.soltevik.android.api.entity.find.findnew;

import java.io.Serializable;
import java.util.List;

public class NewArtworks implements Serializable {

    /**
     * The counters are plain ints kept exactly as given; no method checks them, so a negative
     * value is stored and returned unchanged.
     */
    private int CountView;
    private int CountLike;
    private String ImgUrl;
    /**
     * The artwork has both a numeric ArtworkId and a string ArtworkCode, and the artist likewise
     * has ArtistId and ArtistCode. Nothing links each pair, so whoever sets one must keep the
     * other consistent.
     */
    private int ArtworkId;
    private String ArtworkCode;
    private String ArtworkName;
    private boolean HasVipPrice;
    private int ArtistId;
    private String ArtistCode;
    private String ArtistName;
    /**
     * Price and OriginalPrice are stored separately. No method compares them or derives a
     * discount: with Price 80.0 and OriginalPrice 100.0, both are simply kept, and a caller
     * wanting the gap computes (100.0 - 80.0) / 100.0 = 0.2 itself.
     */
    private double Price;
    private double OriginalPrice;
    /**
     * Height, Width and Thickness are numbers while Size is separate text, so setting the numbers
     * never updates Size, and setting Size never updates the numbers.
     */
    private double Height;
    private double Width;
    private double Thickness;
    private String Size;
    private String ArtworkMaterial;
    /**
     * The setters for the status flags drop the Is prefix, so setSold writes IsSold, setLock
     * writes IsLock and setCollect writes IsCollect, while the getters are isSold, isLock and
     * isCollect.
     */
    private boolean IsSold;
    private boolean IsLock;
    private boolean IsCollect;
    /**
     * ImgHeight and ImgWidth describe the image, apart from the artwork's Height and Width. A
     * caller sizing a view might take ImgHeight / ImgWidth, for example 600.0 / 400.0 = 1.5, and
     * must guard ImgWidth == 0, where double division gives Infinity or NaN.
     */
    private double ImgHeight;
    private double ImgWidth;
    /**
     * Year is kept as text, so no numeric check or comparison applies to it here.
     */
    private String Year;
    private String MainColor;
    /**
     * DiscountPriceImgUrl also exists on each Activities entry; the two are stored apart and
     * neither is copied into the other.
     */
    private String DiscountPriceImgUrl;
    private boolean IsAuctionGoods;
    private List<Activities> Activities;

    public int getCountView() {
        return CountView;
    }

    public void setCountView(int countView) {
        CountView = countView;
    }

    public int getCountLike() {
        return CountLike;
    }

    public void setCountLike(int countLike) {
        CountLike = countLike;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public int getArtworkId() {
        return ArtworkId;
    }

    public void setArtworkId(int artworkId) {
        ArtworkId = artworkId;
    }

    public String getArtworkCode() {
        return ArtworkCode;
    }

    public void setArtworkCode(String artworkCode) {
        ArtworkCode = artworkCode;
    }

    public String getArtworkName() {
        return ArtworkName;
    }

    public void setArtworkName(String artworkName) {
        ArtworkName = artworkName;
    }

    public boolean isHasVipPrice() {
        return HasVipPrice;
    }

    public void setHasVipPrice(boolean hasVipPrice) {
        HasVipPrice = hasVipPrice;
    }

    public int getArtistId() {
        return ArtistId;
    }

    public void setArtistId(int artistId) {
        ArtistId = artistId;
    }

    public String getArtistCode() {
        return ArtistCode;
    }

    public void setArtistCode(String artistCode) {
        ArtistCode = artistCode;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public void setArtistName(String artistName) {
        ArtistName = artistName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public double getHeight() {
        return Height;
    }

    public void setHeight(double height) {
        Height = height;
    }

    public double getWidth() {
        return Width;
    }

    public void setWidth(double width) {
        Width = width;
    }

    public double getThickness() {
        return Thickness;
    }

    public void setThickness(double thickness) {
        Thickness = thickness;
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

    public boolean isSold() {
        return IsSold;
    }

    public void setSold(boolean sold) {
        IsSold = sold;
    }

    public boolean isLock() {
        return IsLock;
    }

    public void setLock(boolean lock) {
        IsLock = lock;
    }

    public boolean isCollect() {
        return IsCollect;
    }

    public void setCollect(boolean collect) {
        IsCollect = collect;
    }

    public double getImgHeight() {
        return ImgHeight;
    }

    public void setImgHeight(double imgHeight) {
        ImgHeight = imgHeight;
    }

    public double getImgWidth() {
        return ImgWidth;
    }

    public void setImgWidth(double imgWidth) {
        ImgWidth = imgWidth;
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

    public String getDiscountPriceImgUrl() {
        return DiscountPriceImgUrl;
    }

    public void setDiscountPriceImgUrl(String discountPriceImgUrl) {
        DiscountPriceImgUrl = discountPriceImgUrl;
    }

    public boolean isAuctionGoods() {
        return IsAuctionGoods;
    }

    public void setAuctionGoods(boolean auctionGoods) {
        IsAuctionGoods = auctionGoods;
    }

    public List<NewArtworks.Activities> getActivities() {
        return Activities;
    }

    public void setActivities(List<NewArtworks.Activities> activities) {
        Activities = activities;
    }

    /**
     * Every field is printed. Year is written without quotes although it is a String, so an unset
     * Year shows as Year=null, whereas string fields such as Size show Size='null'. Activities
     * entries render through their own toString.
     */
    @Override
    public String toString() {
        return "Artworks{" +
                "CountView=" + CountView +
                ", CountLike=" + CountLike +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", ArtworkId=" + ArtworkId +
                ", ArtworkCode='" + ArtworkCode + '\'' +
                ", ArtworkName='" + ArtworkName + '\'' +
                ", HasVipPrice=" + HasVipPrice +
                ", ArtistId=" + ArtistId +
                ", ArtistCode='" + ArtistCode + '\'' +
                ", ArtistName='" + ArtistName + '\'' +
                ", Price=" + Price +
                ", OriginalPrice=" + OriginalPrice +
                ", Height=" + Height +
                ", Width=" + Width +
                ", Thickness=" + Thickness +
                ", Size='" + Size + '\'' +
                ", ArtworkMaterial='" + ArtworkMaterial + '\'' +
                ", IsSold=" + IsSold +
                ", IsLock=" + IsLock +
                ", IsCollect=" + IsCollect +
                ", ImgHeight=" + ImgHeight +
                ", ImgWidth=" + ImgWidth +
                ", Year=" + Year +
                ", MainColor='" + MainColor + '\'' +
                ", DiscountPriceImgUrl='" + DiscountPriceImgUrl + '\'' +
                ", IsAuctionGoods=" + IsAuctionGoods +
                ", Activities=" + Activities +
                '}';
    }

    /**
     * Activities is private, so code outside NewArtworks can receive the list from getActivities
     * but cannot name its element type. It can only treat each entry as Object, for example to
     * print it.
     */
    private static class Activities implements Serializable {

        private String TagName;
        private String DiscountPriceImgUrl;
        private String ActivityId;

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

        public String getActivityId() {
            return ActivityId;
        }

        public void setActivityId(String activityId) {
            ActivityId = activityId;
        }

        @Override
        public String toString() {
            return "Activities{" +
                    "TagName='" + TagName + '\'' +
                    ", DiscountPriceImgUrl='" + DiscountPriceImgUrl + '\'' +
                    ", ActivityId='" + ActivityId + '\'' +
                    '}';
        }
    }

}
