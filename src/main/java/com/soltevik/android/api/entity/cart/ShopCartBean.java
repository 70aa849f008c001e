/*
 * Holds one artwork line in the shopping cart. It has ids, a price, dimensions, names, a material,
 * sold and lock flags, a size text, a type code, an agent code, the nested Edition, Frame and
 * Padding objects, and an isChoosed selection flag. The fields are public and also have getters
 * and setters, so code can use either. It is Serializable with a fixed serialVersionUID.
 */
package com.soltevik.android.api.entity.cart;

import com.soltevik.android.api.entity.find.Edition;
import com.soltevik.android.detail.bean.HuaKuangPaddingBean;

import java.io.Serializable;

public class ShopCartBean implements Serializable {

    /**
     * A fixed id stops Java serialization from deriving one from the class shape. Adding or
     * removing fields then does not by itself make earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    public String AgentCode;
    public int Id;
    public int ArtworkId;
    /**
     * Price is a double, so totals summed over several lines can pick up binary rounding: 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    public double Price;
    public int Height;
    public int Width;
    public String CreateTime;
    public String ImgUrl;
    public String ArtworkName;
    public String ArtistName;
    public String ArtworkMaterial;
    public boolean IsSold;
    public boolean IsLock;
    public String Size;
    public int type;
    /**
     * Edition, Frame and Padding are object fields. When any of them is non-null, Java
     * serialization of a ShopCartBean needs it to be Serializable as well, or writing fails with
     * NotSerializableException.
     */
    public Edition Edition;
    public boolean isChoosed;
    public HuaKuangPaddingBean Frame;
    public HuaKuangPaddingBean Padding;

    @Override
    public String toString() {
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
                ", AgentCode='" + AgentCode + '\'' +
                '}';
    }

    public String getAgentCode() {
        return AgentCode;
    }

    public void setAgentCode(String AgentCode) {
        this.AgentCode = AgentCode;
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

    /**
     * The accessors for IsSold drop the Is prefix, so JavaBeans naming reads them as a property
     * called sold. IsLock works the same way through isLock and setLock.
     */
    public boolean isSold() {
        return IsSold;
    }

    public void setSold(boolean Sold) {
        IsSold = Sold;
    }

    public boolean isLock() {
        return IsLock;
    }

    public void setLock(boolean Lock) {
        IsLock = Lock;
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

    /**
     * A static accessor that returns the fixed id. Serialization itself reads the serialVersionUID
     * field, not this method.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
