/*
 * Holds one shopping-cart entry: artwork and artist details, price, whole-number Width and Height,
 * creation time, image URL, optional Edition, Frame and Padding, and the isChoosed flag that
 * ShopCartAdapter sets when the row's checkbox is tapped. All data fields are public and are also
 * reachable through plain getters and setters, which do no checks or conversion. The class is
 * Serializable with a fixed serialVersionUID, so the stream's class check keeps passing across
 * recompiles for as long as the fields stay compatible.
 */
package com.soltevik.android.cart.bean;

import com.soltevik.android.api.entity.find.Edition;
import com.soltevik.android.detail.bean.HuaKuangPaddingBean;

import java.io.Serializable;

/**
 * <p/>
 * 购物车bean
 */
public class ShopCartBean implements Serializable {

    private static final long serialVersionUID = 1L;
    public int Id;
    public int ArtworkId;
    /**
     * The adapter formats this value through StringUtil.removeZeroFromDouble and puts the ￥ sign
     * in front.
     */
    public double Price;
    /**
     * Width and Height are whole numbers that the adapter shows as WidthxHeightcm.
     */
    public int Height;
    public int Width;
    /**
     * The adapter parses this string with DateUtil.getTimeFromISO8601TimeType, and the resulting
     * date string decides which date header the row falls under.
     */
    public String CreateTime;
    /**
     * The adapter appends the configured picture suffix to this URL before loading it.
     */
    public String ImgUrl;
    public String ArtworkName;
    public String ArtistName;
    public String ArtworkMaterial;
    public boolean IsSold;
    public boolean IsLock;
    /**
     * Kept apart from Width and Height and not used when the adapter builds its size text.
     */
    public String Size;
    public int type;
    /**
     * Null means no edition; the adapter then hides the edition line and blanks its text.
     */
    public Edition Edition;
    /**
     * Selection state driven by the row checkbox; the field is not transient, so it is serialized
     * along with the cart data.
     */
    public boolean isChoosed;
    /**
     * Null means unframed; Padding is read only when Frame is set, and the adapter shows the name
     * of each.
     */
    public HuaKuangPaddingBean Frame;
    /**
     * Edition and HuaKuangPaddingBean must also be Serializable, or serializing a bean with these
     * fields set fails.
     */
    public HuaKuangPaddingBean Padding;

    @Override
    public String toString() {
        // Lists every field, and nested Edition, Frame and Padding through their own toString.
        return "ShopCartBean{" +
                "Id=" + Id +
                ", ArtworkId=" + ArtworkId +
                ", Price=" + Price +
                ", Height=" + Height +
                ", Width=" + Width +
                ", CreateTime='" + CreateTime + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", ArtworkName='" + ArtworkName + '\'' +
                ", ArtistName='" + ArtistName + '\'' +
                ", ArtworkMaterial='" + ArtworkMaterial + '\'' +
                ", IsSold=" + IsSold +
                ", IsLock=" + IsLock +
                ", Size='" + Size + '\'' +
                ", type=" + type +
                ", Edition=" + Edition +
                ", isChoosed=" + isChoosed +
                ", Frame=" + Frame +
                ", Padding=" + Padding +
                '}';
    }

    /**
     * A static accessor for the serialization constant; it plays no part in serialization itself.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getArtworkId() {
        return ArtworkId;
    }

    public void setArtworkId(int ArtworkId) {
        this.ArtworkId = ArtworkId;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int Height) {
        this.Height = Height;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int Width) {
        this.Width = Width;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getArtworkName() {
        return ArtworkName;
    }

    public void setArtworkName(String ArtworkName) {
        this.ArtworkName = ArtworkName;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public void setArtistName(String ArtistName) {
        this.ArtistName = ArtistName;
    }

    public String getArtworkMaterial() {
        return ArtworkMaterial;
    }

    public void setArtworkMaterial(String ArtworkMaterial) {
        this.ArtworkMaterial = ArtworkMaterial;
    }

    public boolean isSold() {
        return IsSold;
    }

    public void setSold(boolean IsSold) {
        this.IsSold = IsSold;
    }

    public boolean isLock() {
        return IsLock;
    }

    public void setLock(boolean IsLock) {
        this.IsLock = IsLock;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String Size) {
        this.Size = Size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Edition getEdition() {
        return Edition;
    }

    public void setEdition(Edition Edition) {
        this.Edition = Edition;
    }


    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public HuaKuangPaddingBean getFrame() {
        return Frame;
    }

    public void setFrame(HuaKuangPaddingBean Frame) {
        this.Frame = Frame;
    }

    public HuaKuangPaddingBean getPadding() {
        return Padding;
    }

    public void setPadding(HuaKuangPaddingBean Padding) {
        this.Padding = Padding;
    }


}
