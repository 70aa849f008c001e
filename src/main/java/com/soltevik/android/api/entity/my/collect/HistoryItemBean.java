/*
 * One artwork entry in a history group, built on ArtWorksBean. It declares its own fields for
 * image, names, ids, size, dimensions, prices and sale state, and overrides the parent's matching
 * getters and setters to read and write these fields.
 */
package com.soltevik.android.api.entity.my.collect;

import com.soltevik.android.home.bean.ArtWorksBean;

import java.io.Serializable;

/**
 * Because these accessors are overridden, code holding an ArtWorksBean reference to this object
 * reads these fields; for example, after setPrice(99.5) a parent-typed getPrice() returns 99.5.
 */
public class HistoryItemBean extends ArtWorksBean implements Serializable {

    /**
     * These fields are declared here; if ArtWorksBean has fields of the same names, those are
     * hidden, not shared, and stay unset by these setters.
     */
    public String ImgUrl;
    public String ArtworkName;
    public String ArtistName;
    public String Size;
    public String ArtworkMaterial;
    public int ArtworkId;
    public int ArtistId;
    /**
     * Dimensions are doubles to match the overridden parent signatures, unlike the int dimensions
     * of CollectBean.
     */
    public double Height;
    public double Width;
    public double Thickness;
    public double Price;
    public double OriginalPrice;
    public boolean IsSold;

    /**
     * Prints only the fields declared here, not any state held in ArtWorksBean.
     */
    @Override
    public String toString() {
        return "HistoryItemBean{" +
                "ImgUrl='" + ImgUrl + '\'' +
                ", ArtworkName='" + ArtworkName + '\'' +
                ", ArtistName='" + ArtistName + '\'' +
                ", Size='" + Size + '\'' +
                ", ArtworkMaterial='" + ArtworkMaterial + '\'' +
                ", ArtworkId=" + ArtworkId +
                ", ArtistId=" + ArtistId +
                ", Height=" + Height +
                ", Width=" + Width +
                ", Thickness=" + Thickness +
                ", Price=" + Price +
                ", OriginalPrice=" + OriginalPrice +
                ", IsSold=" + IsSold +
                '}';
    }

    @Override
    public String getImgUrl() {
        return ImgUrl;
    }

    @Override
    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    @Override
    public String getArtworkName() {
        return ArtworkName;
    }

    @Override
    public void setArtworkName(String artworkName) {
        ArtworkName = artworkName;
    }

    @Override
    public String getArtistName() {
        return ArtistName;
    }

    @Override
    public void setArtistName(String artistName) {
        ArtistName = artistName;
    }

    @Override
    public String getSize() {
        return Size;
    }

    @Override
    public void setSize(String size) {
        Size = size;
    }

    @Override
    public String getArtworkMaterial() {
        return ArtworkMaterial;
    }

    @Override
    public void setArtworkMaterial(String artworkMaterial) {
        ArtworkMaterial = artworkMaterial;
    }

    @Override
    public int getArtworkId() {
        return ArtworkId;
    }

    @Override
    public void setArtworkId(int artworkId) {
        ArtworkId = artworkId;
    }

    @Override
    public int getArtistId() {
        return ArtistId;
    }

    @Override
    public void setArtistId(int artistId) {
        ArtistId = artistId;
    }

    @Override
    public double getHeight() {
        return Height;
    }

    @Override
    public void setHeight(double height) {
        Height = height;
    }

    @Override
    public double getWidth() {
        return Width;
    }

    @Override
    public void setWidth(double width) {
        Width = width;
    }

    @Override
    public double getThickness() {
        return Thickness;
    }

    @Override
    public void setThickness(double thickness) {
        Thickness = thickness;
    }

    /**
     * Price and OriginalPrice are doubles, so amounts carry binary rounding; 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    @Override
    public double getPrice() {
        return Price;
    }

    @Override
    public void setPrice(double price) {
        Price = price;
    }

    @Override
    public double getOriginalPrice() {
        return OriginalPrice;
    }

    @Override
    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    /**
     * isSold and setSold map to the IsSold field, so bean introspection sees the property as sold.
     */
    @Override
    public boolean isSold() {
        return IsSold;
    }

    @Override
    public void setSold(boolean sold) {
        IsSold = sold;
    }
}
