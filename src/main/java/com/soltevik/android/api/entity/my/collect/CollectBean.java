/*
 * Serializable record of one collected artwork entry, joining the buy time, artwork and artist
 * names and ids, prices, sale state, size in text and numbers, and a nested CollectEditionBean.
 * Each field is public with a matching plain getter and setter, and toString prints them all, the
 * edition through its own toString.
 */
package com.soltevik.android.api.entity.my.collect;

import java.io.Serializable;

public class CollectBean implements Serializable {

    public String Year;
    /**
     * BuyTime and Year stay as raw text; nothing here parses or compares them.
     */
    public String BuyTime;
    public String ImgUrl;
    public String ArtworkName;
    public String ArtistName;
    /**
     * Size is a free-text label kept apart from the numeric Height, Width and Thickness, so the
     * two can disagree.
     */
    public String Size;
    public String ArtworkMaterial;
    public boolean IsSold;
    public int ArtworkId;
    public int ArtistId;
    /**
     * Price and OriginalPrice are doubles, so sums of them can pick up binary rounding, such as
     * 0.1 plus 0.2 giving 0.30000000000000004.
     */
    public double Price;
    public double OriginalPrice;
    /**
     * Dimensions are ints here, while HistoryItemBean holds the same three as doubles, so a value
     * like 12.5 cannot be stored in this class.
     */
    public int Height;
    public int Width;
    public int Thickness;
    /**
     * Edition stays null until set; CollectEditionBean is itself Serializable, so Java
     * serialization of this bean carries the edition with it.
     */
    public CollectEditionBean Edition;

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }


    public String getBuyTime() {
        return BuyTime;
    }

    public void setBuyTime(String buyTime) {
        BuyTime = buyTime;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getArtworkName() {
        return ArtworkName;
    }

    public void setArtworkName(String artworkName) {
        ArtworkName = artworkName;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public void setArtistName(String artistName) {
        ArtistName = artistName;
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
     * Getter and setter drop the Is prefix of the IsSold field, so bean introspection sees the
     * property as sold.
     */
    public boolean isSold() {
        return IsSold;
    }

    public void setSold(boolean sold) {
        IsSold = sold;
    }

    public int getArtworkId() {
        return ArtworkId;
    }

    public void setArtworkId(int artworkId) {
        ArtworkId = artworkId;
    }

    public int getArtistId() {
        return ArtistId;
    }

    public void setArtistId(int artistId) {
        ArtistId = artistId;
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


    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    public int getThickness() {
        return Thickness;
    }

    public void setThickness(int thickness) {
        Thickness = thickness;
    }

    public CollectEditionBean getEdition() {
        return Edition;
    }

    public void setEdition(CollectEditionBean Edition) {
        this.Edition = Edition;
    }

    @Override
    public String toString() {
        return "CollectBean{" +
                "Year='" + Year + '\'' +
                ", BuyTime='" + BuyTime + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", ArtworkName='" + ArtworkName + '\'' +
                ", ArtistName='" + ArtistName + '\'' +
                ", Size='" + Size + '\'' +
                ", ArtworkMaterial='" + ArtworkMaterial + '\'' +
                ", IsSold=" + IsSold +
                ", ArtworkId=" + ArtworkId +
                ", ArtistId=" + ArtistId +
                ", Price=" + Price +
                ", OriginalPrice=" + OriginalPrice +
                ", Height=" + Height +
                ", Width=" + Width +
                ", Thickness=" + Thickness +
                ", Edition=" + Edition +
                '}';
    }

}
