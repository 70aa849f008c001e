/*
 * Holds the display and price details of one auction order: the artwork's image, artist, name,
 * size and material, then the hammer price, buyer commission, express amount and total. All fields
 * are public with matching accessors, and OrderAuctionCallback fills them from the Body object of
 * an order reply. toString lists all nine fields for logging.
 */
package com.soltevik.android.api.entity.order;

import java.io.Serializable;

/**
 * <p>拍卖订单信息</p>
 */
public class OrderAutionBean implements Serializable {
    /**
     "Sum": 1623.0,
     "LiveId": 2,
     "ArtworkId": 10,
     "MainImgUrl": "",
     "ArtistName": "test",
     "ArtworkName": "Tulei",
     "Size": "300mm*400mm*100mm",
     "Material": "广西S3地下室",
     "HammerPrice": 0.01,
     "BuyerCommissionAmount": 123.0,
     "ExpressAmount": 0.0
     */
    public String MainImgUrl;
    public String ArtistName;
    public String ArtworkName;
    public String Size;
    public String Material;
    /**
     * The sample keys above also include LiveId and ArtworkId, which have no field in this class
     * and so are not kept.
     */
    public double HammerPrice;
    public double BuyerCommissionAmount;
    public double ExpressAmount;
    /**
     * Sum is stored as received and is not computed from the three amounts above: in the sample it
     * is 1623.0, while 0.01 + 123.0 + 0.0 gives 123.01.
     */
    public double Sum;

    /**
     * The five strings are printed inside single quotes, so a null shows as 'null', while the four
     * amounts print as plain numbers.
     */
    @Override
    public String toString() {
        return "OrderAutionBean{" +
                "MainImgUrl='" + MainImgUrl + '\'' +
                ", ArtistName='" + ArtistName + '\'' +
                ", ArtworkName='" + ArtworkName + '\'' +
                ", Size='" + Size + '\'' +
                ", Material='" + Material + '\'' +
                ", HammerPrice=" + HammerPrice +
                ", BuyerCommissionAmount=" + BuyerCommissionAmount +
                ", ExpressAmount=" + ExpressAmount +
                ", Sum=" + Sum +
                '}';
    }

    public String getMainImgUrl() {
        return MainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        MainImgUrl = mainImgUrl;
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

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getMaterial() {
        return Material;
    }

    public void setMaterial(String material) {
        Material = material;
    }

    public double getHammerPrice() {
        return HammerPrice;
    }

    public void setHammerPrice(double hammerPrice) {
        HammerPrice = hammerPrice;
    }

    public double getBuyerCommissionAmount() {
        return BuyerCommissionAmount;
    }

    public void setBuyerCommissionAmount(double buyerCommissionAmount) {
        BuyerCommissionAmount = buyerCommissionAmount;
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
}
