/*
 * Carries one goods line of an order preview: ids and names, size, material, edition, frame and
 * padding choices with their ids, several price amounts, freight, the applied activity and the
 * candidate promotions. Each value is both a public field and a getter/setter pair over that
 * field. PlaceOrderRcAdapter reads Price, Material, ArtistName, Size and ArtworkName directly and
 * the rest through getters. Unlike PayPreviewADsBean, this class does not implement Serializable.
 */
package com.soltevik.android.pay.bean;

import java.util.List;

public class PayPreviewGoodsBean {

    /**
     * Matched against the adapter's zengpin_id to decide whether this line is the free gift.
     */
    public int ArtworkId;
    public int ArtistId;
    /**
     * Shown by the adapter as the framing fee, even when no frame is chosen.
     */
    public double FrameAmount;
    /**
     * The field and its accessors keep the spelling DiscountAmout, so code that binds to these
     * names must use it as written.
     */
    public double DiscountAmout;
    public String ArtworkName;
    public String ArtistName;
    public String Size;
    /**
     * An exact value of 0, together with a matching ArtworkId, marks the gift line.
     */
    public double Price;
    public double OriginalPrice;
    public double DiscountPrice;
    public double Freight;
    public String Material;
    /**
     * Null or empty hides the edition label but keeps its space in the row.
     */
    public String Edition;
    public int EditionId;
    public boolean IsCanMount;
    /**
     * Empty or null, while Frame is set, produces the "无卡纸" text.
     */
    public String Padding;
    public int PaddingId;
    /**
     * Empty or null hides the whole frame line, whatever Padding holds.
     */
    public String Frame;
    public int FrameId;
    /**
     * 0 means no promotion is applied, which shows the switch as off and the price in acolor_c6.
     * Any other value shows it as on.
     */
    public int ActivityId;
    /**
     * The adapter appends a fixed suffix to this value before loading the image.
     */
    public String ImgUrl;
    public boolean IsVipGood;
    /**
     * Null means the line has no promotions, which hides the header and the switch. Only element 0
     * is read, so its order matters.
     */
    public List<PayPreviewADsBean> ADs;

    @Override
    public String toString() {
        return "PayPreviewGoodsBean{" +
                "ArtworkId=" + ArtworkId +
                ", ArtistId=" + ArtistId +
                ", FrameAmount=" + FrameAmount +
                ", DiscountAmout=" + DiscountAmout +
                ", ArtworkName='" + ArtworkName + '\'' +
                ", ArtistName='" + ArtistName + '\'' +
                ", Size='" + Size + '\'' +
                ", Price=" + Price +
                ", OriginalPrice=" + OriginalPrice +
                ", DiscountPrice=" + DiscountPrice +
                ", Freight=" + Freight +
                ", Material='" + Material + '\'' +
                ", Edition='" + Edition + '\'' +
                ", EditionId=" + EditionId +
                ", IsCanMount=" + IsCanMount +
                ", Padding='" + Padding + '\'' +
                ", PaddingId=" + PaddingId +
                ", Frame='" + Frame + '\'' +
                ", FrameId=" + FrameId +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", ActivityId=" + ActivityId +
                ", IsVipGood=" + IsVipGood +
                ", ADs=" + ADs +
                '}';
    }

    /**
     * The field is IsVipGood, but the accessors follow the boolean isX/setX pattern without the Is
     * prefix.
     */
    public boolean isVipGood() {
        return IsVipGood;
    }

    public void setVipGood(boolean vipGood) {
        IsVipGood = vipGood;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public int getEditionId() {
        return EditionId;
    }

    public void setEditionId(int editionId) {
        EditionId = editionId;
    }

    public int getPaddingId() {
        return PaddingId;
    }

    public void setPaddingId(int paddingId) {
        PaddingId = paddingId;
    }

    public int getFrameId() {
        return FrameId;
    }

    public void setFrameId(int frameId) {
        FrameId = frameId;
    }

    public int getActivityId() {
        return ActivityId;
    }

    public void setActivityId(int activityId) {
        ActivityId = activityId;
    }

    public List<PayPreviewADsBean> getADs() {
        return ADs;
    }

    public void setADs(List<PayPreviewADsBean> ADs) {
        this.ADs = ADs;
    }

    public String getFrame() {
        return Frame;
    }

    public void setFrame(String frame) {
        Frame = frame;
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

    public double getFrameAmount() {
        return FrameAmount;
    }

    public void setFrameAmount(double frameAmount) {
        FrameAmount = frameAmount;
    }

    public double getDiscountAmout() {
        return DiscountAmout;
    }

    public void setDiscountAmout(double discountAmout) {
        DiscountAmout = discountAmout;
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

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        DiscountPrice = discountPrice;
    }

    public double getFreight() {
        return Freight;
    }

    public void setFreight(double freight) {
        Freight = freight;
    }

    public String getMaterial() {
        return Material;
    }

    public void setMaterial(String material) {
        Material = material;
    }

    public String getEdition() {
        return Edition;
    }

    public void setEdition(String edition) {
        Edition = edition;
    }

    public String getPadding() {
        return Padding;
    }

    public void setPadding(String padding) {
        Padding = padding;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    /**
     * The field is IsCanMount, but the accessors are isCanMount and setCanMount.
     */
    public boolean isCanMount() {
        return IsCanMount;
    }

    public void setCanMount(boolean canMount) {
        IsCanMount = canMount;
    }
}
