/*
 * Holds one print listed in PrintsGoodBean's Prints list, and it can also be a MulPrints payload.
 * It carries artist and artwork names, a price, a preview image link, a numeric artwork id and an
 * artwork code.
 */
package com.soltevik.android.api.entity.prints;

import java.io.Serializable;

public class PrintItemBean implements Serializable {

    private String ArtistName;
    private String ArtworkName;
    /**
     * Price is a double, so an absent value reads 0.0 and toString prints whole prices with a
     * trailing .0; for example, 120 prints as Price=120.0.
     */
    private double Price;
    private String PreviewImgUrl;
    /**
     * Primitive int, so it reads 0 when the value was never supplied.
     */
    private int ArtworkId;
    private String ArtworkCode;

    @Override
    public String toString() {
        return "PrintItemBean{" +
                "ArtistName='" + ArtistName + '\'' +
                ", ArtworkName='" + ArtworkName + '\'' +
                ", Price=" + Price +
                ", PreviewImgUrl='" + PreviewImgUrl + '\'' +
                ", ArtworkId=" + ArtworkId +
                ", ArtworkCode='" + ArtworkCode + '\'' +
                '}';
    }

    public String getArtistName() {
        return ArtistName;
    }

    public void setArtistName(String ArtistName) {
        this.ArtistName = ArtistName;
    }

    public String getArtworkName() {
        return ArtworkName;
    }

    public void setArtworkName(String ArtworkName) {
        this.ArtworkName = ArtworkName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public String getPreviewImgUrl() {
        return PreviewImgUrl;
    }

    public void setPreviewImgUrl(String PreviewImgUrl) {
        this.PreviewImgUrl = PreviewImgUrl;
    }

    public int getArtworkId() {
        return ArtworkId;
    }

    public void setArtworkId(int ArtworkId) {
        this.ArtworkId = ArtworkId;
    }

    public String getArtworkCode() {
        return ArtworkCode;
    }

    public void setArtworkCode(String ArtworkCode) {
        this.ArtworkCode = ArtworkCode;
    }
}
