/*
 * Holds one artwork's listing data: identifiers, artist, prices, physical dimensions, image size,
 * status flags and counters. It only stores and returns values through getters and setters, with
 * no checks, conversions or links between fields. For example, Size is kept as a string apart from
 * the numeric Height, Width and Thickness. The class implements Serializable and declares no
 * serialVersionUID, so Java derives one from the class structure, and adding or removing fields
 * changes it.
 */
package com.soltevik.android.api.entity;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：作品实体类
 * <p>
 */

public class ArtWorksBean implements Serializable {
    /**
     * Counters are plain ints that start at 0 and are never incremented here; they change only
     * through their setters.
     */
    private int CountView;
    private int CountLike;
    private String ImgUrl;
    private int ArtworkId;
    private String ArtworkName;
    private boolean HasVipPrice;
    private int ArtistId;
    private String ArtistName;
    /**
     * Price and OriginalPrice are separate doubles. No discount or comparison between them is
     * computed in this class.
     */
    private double Price;
    private double OriginalPrice;
    /**
     * Height, Width and Thickness are stored as given, and nothing here ties them to the Size
     * string or the ImgHeight and ImgWidth values.
     */
    private double Height;
    private double Width;
    private double Thickness;
    private String Size;
    private String ArtworkMaterial;
    private boolean IsSold;
    private boolean IsLock;
    private boolean IsCollect;
    private double ImgHeight;
    private double ImgWidth;
    private String Year;
    private String MainColor;
    private String DiscountPriceImgUrl;
    private int Heat;

    /**
     * Lists the fields in declaration order, with strings in single quotes. A null ArtworkName
     * therefore prints as ArtworkName='null'.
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
     * Keeps the Has in its name, while the IsSold, IsLock and IsCollect accessors drop the Is and
     * become isSold, setSold and so on. Keep this pattern when adding flags.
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
     * Reads the IsSold field. It is false until setSold(true) runs.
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
}
