/*
 * One artwork search hit, extending SearchBean with ids, prices, physical size, image data, sale
 * and lock flags, view and like counts and display details. Every value is a public field with
 * getters and setters, and no method does more than read or write a single field. The PutawayTime
 * accessors override SearchBean's, so calls made through a SearchBean reference use this class's
 * field.
 */
package com.soltevik.android.search.bean;

import java.io.Serializable;

public class SearchArtworksBean extends SearchBean implements Serializable {


    private static final long serialVersionUID = 1L;
    /**
     * ArtworkId and ArtistId are independent ints; nothing here checks that ArtistId matches
     * ArtistName.
     */
    public int ArtworkId;
    public int ArtistId;
    /**
     * Price and OriginalPrice are separate doubles. Nothing here computes one from the other or
     * compares them, and HasVipPrice is a separate flag that changes neither value.
     */
    public double Price;
    /**
     * Height, Width and Thickness are floats, while Size below is a separate String. No code here
     * keeps Size in step with the three numbers.
     */
    public float Height;
    public float Width;
    public float Thickness;
    /**
     * Stored as raw text with no parsing.
     */
    public String PutawayTime;
    public String ImgUrl;
    public String ArtworkName;
    public String ArtistName;
    public String Size;
    public String ArtworkMaterial;
    /**
     * IsSold has two accessor pairs, isSold/setSold and isIsSold/setIsSold. Both read and write
     * this same field, so either pair gives the same result.
     */
    public boolean IsSold;
    public boolean IsCollect;
    public boolean IsLock;
    public boolean HasVipPrice;
    public double OriginalPrice;
    /**
     * Its accessors are named isAI and setAI, not isIsAI.
     */
    public boolean IsAI;
    /**
     * CountView and CountLike are plain ints that are only stored and returned; nothing here
     * increments them.
     */
    public int CountView;
    public int CountLike;
    /**
     * Year is text, not a number, so any arithmetic on it needs parsing by the caller.
     */
    public String Year;
    public String MainColor;
    public String DiscountPriceImgUrl;
    /**
     * ImgHeight and ImgWidth are Strings, unlike the float Height and Width above. Numeric use
     * needs parsing first, and a null or non-numeric value would fail that parse.
     */
    public String ImgHeight;
    public String ImgWidth;

    @Override
    public String toString() {
        // Prints every field in declaration order, with String values in single quotes, so a null
        // String prints as 'null'.
        return "SearchArtworksBean{" +
                "ArtworkId=" + ArtworkId +
                ", ArtistId=" + ArtistId +
                ", Price=" + Price +
                ", Height=" + Height +
                ", Width=" + Width +
                ", Thickness=" + Thickness +
                ", PutawayTime='" + PutawayTime + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", ArtworkName='" + ArtworkName + '\'' +
                ", ArtistName='" + ArtistName + '\'' +
                ", Size='" + Size + '\'' +
                ", ArtworkMaterial='" + ArtworkMaterial + '\'' +
                ", IsSold=" + IsSold +
                ", IsCollect=" + IsCollect +
                ", IsLock=" + IsLock +
                ", HasVipPrice=" + HasVipPrice +
                ", OriginalPrice=" + OriginalPrice +
                ", IsAI=" + IsAI +
                ", CountView=" + CountView +
                ", CountLike=" + CountLike +
                ", Year='" + Year + '\'' +
                ", MainColor='" + MainColor + '\'' +
                ", DiscountPriceImgUrl='" + DiscountPriceImgUrl + '\'' +
                ", ImgHeight='" + ImgHeight + '\'' +
                ", ImgWidth='" + ImgWidth + '\'' +
                '}';
    }

    public boolean isAI() {
        return IsAI;
    }

    public void setAI(boolean AI) {
        IsAI = AI;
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

    public String getImgHeight() {
        return ImgHeight;
    }

    public void setImgHeight(String imgHeight) {
        ImgHeight = imgHeight;
    }

    public String getImgWidth() {
        return ImgWidth;
    }

    public void setImgWidth(String imgWidth) {
        ImgWidth = imgWidth;
    }

    public boolean isSold() {
        return IsSold;
    }

    public void setSold(boolean sold) {
        IsSold = sold;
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

    public boolean isHasVipPrice() {
        return HasVipPrice;
    }

    public void setHasVipPrice(boolean hasVipPrice) {
        HasVipPrice = hasVipPrice;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public int getArtworkId() {
        return ArtworkId;
    }

    public int getArtistId() {
        return ArtistId;
    }

    public double getPrice() {
        return Price;
    }

    public float getHeight() {
        return Height;
    }

    public float getWidth() {
        return Width;
    }

    public float getThickness() {
        return Thickness;
    }

    /**
     * Overrides SearchBean's getter, so a SearchBean reference returns this class's PutawayTime.
     */
    @Override
    public String getPutawayTime() {
        return PutawayTime;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getArtworkName() {
        return ArtworkName;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public String getSize() {
        return Size;
    }

    public String getArtworkMaterial() {
        return ArtworkMaterial;
    }

    /**
     * Returns the same IsSold field as isSold.
     */
    public boolean isIsSold() {
        return IsSold;
    }

    public void setArtworkId(int artworkId) {
        ArtworkId = artworkId;
    }

    public void setArtistId(int artistId) {
        ArtistId = artistId;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setHeight(float height) {
        Height = height;
    }

    public void setWidth(float width) {
        Width = width;
    }

    public void setThickness(float thickness) {
        Thickness = thickness;
    }

    @Override
    public void setPutawayTime(String putawayTime) {
        PutawayTime = putawayTime;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setArtworkName(String artworkName) {
        ArtworkName = artworkName;
    }

    public void setArtistName(String artistName) {
        ArtistName = artistName;
    }

    public void setSize(String size) {
        Size = size;
    }

    public void setArtworkMaterial(String artworkMaterial) {
        ArtworkMaterial = artworkMaterial;
    }

    /**
     * Writes the same IsSold field as setSold.
     */
    public void setIsSold(boolean isSold) {
        IsSold = isSold;
    }

    /**
     * Exposes the constant 1 through a static accessor.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
