/*
 * Describes one item within an order's detail: ids, artwork and artist names, an image URL string,
 * material, dimensions, price parts, framing choices, sold and lock flags, and an edition object.
 * Values come in through public fields or setters and go out through getters or toString, and none
 * is derived from another here. When nothing sets them, numeric and boolean fields stay 0 and
 * false, while strings and Edition stay null.
 */
package com.soltevik.android.my.myorder.bean;

import com.soltevik.android.api.entity.find.Edition;

import java.io.Serializable;

/**
 * One line of an order detail. Like the other beans in this package, it implements
 * Serializable, as OrderDetailsBean holds a list of it.
 */
public class OrderDetailsSubDetailsBean implements Serializable {
    /**
     * No serialVersionUID is declared here, so Java computes one from the class shape. Adding,
     * removing or retyping a member changes it, and copies serialized earlier then fail to read
     * back. Serializing an item whose Edition is non-null also needs Edition to be Serializable,
     * or writeObject throws NotSerializableException.
     */
    public int Id;
    public int ArtworkId;
    public double Price;
    public String ArtistName;
    public String ArtworkName;
    public String ImgUrl;
    public String ArtworkMaterial;
    /**
     * Height and Width are whole numbers. Size is a separate free-form string, and nothing makes
     * the two agree.
     */
    public int Height;
    public int Width;
    /**
     * ExpressAmount, Sum, FrameAmount, OriginalPrice and Price are separate doubles and no method
     * here adds them. Sum is whatever was stored, for example not Price plus ExpressAmount.
     */
    public double ExpressAmount;
    public double Sum;
    public String Status;
    /**
     * Reuses the Edition type of api.entity.find; null when the JSON omits Edition.
     */
    public Edition Edition;
    public String FrameName;
    public String PaddingName;
    public double FrameAmount;
    public double OriginalPrice;

    public int Thickness;
    public String Size;
    /**
     * The two flags keep their Is prefix as fields, but their accessors drop it: isSold/setSold
     * and isLock/setLock. Bean tools therefore see properties named sold and lock.
     */
    public boolean IsSold;
    public boolean IsLock;

    @Override
    public String toString() {
        // Prints all twenty-one fields in declaration order with string values in single quotes. A
        // null Size shows as Size='null', and Edition prints through its own toString.
        return "OrderDetailsSubDetailsBean{" +
                "Id=" + Id +
                ", ArtworkId=" + ArtworkId +
                ", Price=" + Price +
                ", ArtistName='" + ArtistName + '\'' +
                ", ArtworkName='" + ArtworkName + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", ArtworkMaterial='" + ArtworkMaterial + '\'' +
                ", Height=" + Height +
                ", Width=" + Width +
                ", ExpressAmount=" + ExpressAmount +
                ", Sum=" + Sum +
                ", Status='" + Status + '\'' +
                ", Edition=" + Edition +
                ", FrameName='" + FrameName + '\'' +
                ", PaddingName='" + PaddingName + '\'' +
                ", FrameAmount=" + FrameAmount +
                ", OriginalPrice=" + OriginalPrice +
                ", Thickness=" + Thickness +
                ", Size='" + Size + '\'' +
                ", IsSold=" + IsSold +
                ", IsLock=" + IsLock +
                '}';
    }

    public boolean isLock() {
        return IsLock;
    }

    public void setLock(boolean lock) {
        IsLock = lock;
    }

    public boolean isSold() {
        return IsSold;
    }

    public void setSold(boolean sold) {
        IsSold = sold;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public int getThickness() {
        return Thickness;
    }

    public void setThickness(int thickness) {
        Thickness = thickness;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public double getFrameAmount() {
        return FrameAmount;
    }

    public void setFrameAmount(double frameAmount) {
        FrameAmount = frameAmount;
    }

    public String getPaddingName() {
        return PaddingName;
    }

    public void setPaddingName(String paddingName) {
        PaddingName = paddingName;
    }

    public String getFrameName() {
        return FrameName;
    }

    public void setFrameName(String frameName) {
        FrameName = frameName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getExpressAmount() {
        return ExpressAmount;
    }

    public void setExpressAmount(double expressAmount) {
        ExpressAmount = expressAmount;
    }

    public double getSum() {
        return Sum;
    }

    public void setSum(double sum) {
        Sum = sum;
    }

    public Edition getEdition() {
        return Edition;
    }

    public void setEdition(Edition edition) {
        Edition = edition;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getArtworkId() {
        return ArtworkId;
    }

    public void setArtworkId(int artworkId) {
        ArtworkId = artworkId;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public void setArtistName(String artistName) {
        ArtistName = artistName;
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

    public String getArtworkMaterial() {
        return ArtworkMaterial;
    }

    public void setArtworkMaterial(String artworkMaterial) {
        ArtworkMaterial = artworkMaterial;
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

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
