/*
 * Carries one works item: view and like counts, an image URL and its pixel size, artwork and
 * artist ids, codes and names, integer prices, physical dimensions, a text size, material, year,
 * main color, a discount image URL and several true/false status flags. Every field is private and
 * is reached through its own getter and setter, which return or store the value unchanged, with no
 * checks and no links between fields. DefaultWorksResponse holds a list of these beans as its
 * Body.
 */
package com.soltevik.android.api.entity.works;

import java.io.Serializable;

public class DefaultWorksBean implements Serializable {
    /**
     * Fixed at 1L so Java does not compute the UID from the class shape. Serialized copies stay
     * readable after a change as long as the existing field names and types stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The counts, ids, prices and sizes are primitive ints, so an unset one reads as 0, never
     * null. A caller cannot tell a missing value from a real zero.
     */
    private int CountView;

    private int CountLike;

    private String ImgUrl;

    private int ArtworkId;

    private String ArtworkCode;

    private String ArtworkName;

    private boolean HasVipPrice;

    private int ArtistId;

    private String ArtistCode;

    private String ArtistName;

    /**
     * Price and OriginalPrice are stored independently. No code here compares them, orders them or
     * derives one from the other.
     */
    private int Price;

    private int OriginalPrice;

    /**
     * Height, Width and Thickness are ints that stand apart from the Size string and from
     * ImgHeight/ImgWidth. Setting any one of them leaves the others unchanged, so callers must
     * keep them consistent themselves.
     */
    private int Height;

    private int Width;

    private int Thickness;

    private String Size;

    private String ArtworkMaterial;

    /**
     * The boolean flags default to false until their setters run.
     */
    private boolean IsSold;

    private boolean IsLock;

    private boolean IsCollect;

    private int ImgHeight;

    private int ImgWidth;

    /**
     * Year is kept as a String, so any text is stored as given and nothing checks that it is a
     * number.
     */
    private String Year;

    private String MainColor;
    private String DiscountPriceImgUrl;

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

    /**
     * The getter is named isHasVipPrice because the field is HasVipPrice. Under JavaBeans naming
     * rules, the property it exposes is hasVipPrice.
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

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public int getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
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
     * isIsSold follows the same pattern: by JavaBeans decapitalization the property is isSold. The
     * same applies to isIsLock and isIsCollect.
     */
    public boolean isIsSold() {
        return IsSold;
    }

    public void setIsSold(boolean isSold) {
        IsSold = isSold;
    }

    public boolean isIsLock() {
        return IsLock;
    }

    public void setIsLock(boolean isLock) {
        IsLock = isLock;
    }

    public boolean isIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(boolean isCollect) {
        IsCollect = isCollect;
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
