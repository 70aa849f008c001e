/*
 * Holds one artwork's listing data: ids and names for the work and its artist, and view, like and
 * heat counters. It also holds current and original prices, physical and image dimensions, and
 * sale, lock, collect, VIP-price and auction flags, plus a few display strings. Every field is
 * private behind a getter and setter that pass values straight through. It is Serializable, so a
 * whole instance can go through Java serialization. No constructor is declared, so the default one
 * leaves numbers at 0, flags false and strings null until set.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;

public class ArtWorksBean implements Serializable {
    /**
     * Heat, CountView and CountLike are plain counts; nothing here derives Heat from the other
     * two.
     */
    private int Heat;
    private int CountView;
    private int CountLike;

    private String ImgUrl;
    private int ArtworkId;
    private String ArtworkName;
    private boolean HasVipPrice;
    private boolean IsAuctionGoods;
    private int ArtistId;
    private String ArtistCode;
    private String ArtistName;
    private String MainColor;
    /**
     * Price and OriginalPrice are doubles stored as given; nothing here checks that Price is at
     * most OriginalPrice or works out a discount from the two.
     */
    private double Price;
    private double OriginalPrice;
    /**
     * Height, Width and Thickness are doubles, and the code gives them no unit; Size is a separate
     * string and is not built from them.
     */
    private double Height;
    private double Width;
    /**
     * A URL string kept apart from Price; nothing here links the two.
     */
    private String DiscountPriceImgUrl;
    private double Thickness;
    private String Size;
    private String ArtworkMaterial;
    private boolean IsSold;
    private boolean IsLock;
    private boolean IsCollect;
    /**
     * These are doubles, so ImgHeight / ImgWidth with 800 and 600 gives about 1.33. A width of 0
     * gives Infinity, or NaN when both are 0, instead of throwing an exception.
     */
    private double ImgHeight;
    private double ImgWidth;
    /**
     * A string rather than a number, so the value is kept exactly as received.
     */
    private String Year;

    /**
     * Prints all 26 fields, in an order that differs from the declarations, and quotes the string
     * ones.
     */
    @Override
    public String toString() {
        return "ArtWorksBean{" +
                "CountView=" + CountView +
                ", CountLike=" + CountLike +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", ArtworkId=" + ArtworkId +
                ", ArtworkName='" + ArtworkName + '\'' +
                ", HasVipPrice=" + HasVipPrice +
                ", ArtistId=" + ArtistId +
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
                ", Year='" + Year + '\'' +
                ", MainColor='" + MainColor + '\'' +
                ", DiscountPriceImgUrl='" + DiscountPriceImgUrl + '\'' +
                ", Heat=" + Heat +
                ", IsAuctionGoods=" + IsAuctionGoods +
                ", ArtistCode='" + ArtistCode + '\'' +
                '}';
    }

    public int getHeat() {
        return Heat;
    }

    public void setHeat(int heat) {
        Heat = heat;
    }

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

    public String getArtworkName() {
        return ArtworkName;
    }

    public void setArtworkName(String artworkName) {
        ArtworkName = artworkName;
    }

    /**
     * Keeps Has in its name, unlike the other flag getters, which drop the Is prefix.
     */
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

    /**
     * isSold reads IsSold and setSold writes it; isLock, isCollect and isAuctionGoods follow the
     * same pattern for their fields.
     */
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

    public String getArtistCode() {
        return ArtistCode;
    }

    public void setArtistCode(String artistCode) {
        ArtistCode = artistCode;
    }
}
