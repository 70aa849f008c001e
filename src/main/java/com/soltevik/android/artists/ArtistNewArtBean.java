/*
 * Holds one artwork record from the artist page payload as a serializable bean. Its public fields
 * carry the payload keys, and each has a getter and setter that read or write that field directly.
 * ArtistsNewBean keeps a list of these records. ArtistsNewArtworkAdapter reads the name, year,
 * size, material, image URL, stored image dimensions and artwork id from each record to fill one
 * cell and route its click. Nothing is validated or defaulted, so a key the payload omits leaves a
 * string null and a number zero.
 */
package com.soltevik.android.artists;

import java.io.Serializable;

/**
 * 艺术家新接口
 */

public class ArtistNewArtBean implements Serializable{
    /**
     * Base image address; the adapter appends the application's medium-size suffix to it before
     * loading, so it is never requested bare.
     */
    public String ImgUrl;
    public String ArtworkName;
    public String ArtistName;
    /**
     * Free text shown after the year as "Year, Size" in both cell layouts of the adapter.
     */
    public String Size;
    public String ArtworkMaterial;
    /**
     * Sent as the int extra "id" when a cell click opens DetailActivity.
     */
    public int ArtworkId;
    public int ArtistId;
    public int Height;
    public int Width;
    public int Thickness;
    /**
     * Prices are long while the dimensions are int, so price values beyond the int range are held
     * without overflow.
     */
    public long Price;
    public long OriginalPrice;
    public boolean IsSold;
    public boolean IsLock;

    public boolean IsCollect;
    /**
     * ImgHeight and ImgWidth are the stored image dimensions whose ratio sizes the multi-column
     * cell: height = column width × ImgHeight / ImgWidth, so 800 by 600 in a 450px column gives
     * 600px.
     */
    public int ImgHeight;
    public int ImgWidth;
    /**
     * Kept as a string and concatenated as-is, so a missing year prints as the text null in the
     * "Year, Size" line.
     */
    public String Year;
    public String MainColor;
    public String DiscountPriceImgUrl;
    public int CountView;
    public int CountLike;

    @Override
    public String toString() {
        return "ArtistNewArtBean{" +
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
                ", IsLock=" + IsLock +
                ", IsCollect=" + IsCollect +
                ", ImgHeight=" + ImgHeight +
                ", ImgWidth=" + ImgWidth +
                ", Year='" + Year + '\'' +
                ", MainColor='" + MainColor + '\'' +
                ", DiscountPriceImgUrl='" + DiscountPriceImgUrl + '\'' +
                ", CountView=" + CountView +
                ", CountLike=" + CountLike +
                '}';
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
    /**
     * Boolean accessors drop the Is prefix (isCollect/setCollect, isSold/setSold, isLock/setLock),
     * so bean-style tools see properties named collect, sold and lock while the fields keep their
     * Is names.
     */
    public boolean isCollect() {
        return IsCollect;
    }

    public void setCollect(boolean collect) {
        IsCollect = collect;
    }

    /**
     * Feeds the numerator of the aspect ratio in the adapter's multi-column sizing; a zero here
     * gives a zero-height cell.
     */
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

    /**
     * Returns the base address only; callers add any size suffix themselves.
     */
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
     * Used as the navigation key to the detail screen rather than for display.
     */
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

    public long getPrice() {
        return Price;
    }

    public void setPrice(long price) {
        Price = price;
    }

    public long getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(long originalPrice) {
        OriginalPrice = originalPrice;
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
}
