/*
 * Holds one item line of an order detail: the artwork's ids, names, image URL, material and
 * dimensions, its price and original price, freight, frame and padding names and frame amount, a
 * per-item Sum, status, an Edition object and sold and lock flags. Each field is stored as
 * assigned, with no derivation between Price, FrameAmount, ExpressAmount and Sum. toString lists
 * all fields in declaration order.
 */
package com.soltevik.android.api.entity.my.myorder;

import com.soltevik.android.api.entity.find.Edition;

import java.io.Serializable;

/**
 * 
 * 【订单子明细实体类】 
 */
public class OrderDetailsSubDetailsBean implements Serializable
{        
	/**
	 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
	 * removing or retyping any member changes it, and objects serialized before such a change then
	 * fail to deserialize.
	 */
	public int Id;
	public int ArtworkId;
	public double Price;
	public String ArtistName;
	public String ArtworkName;
	public String ImgUrl;
	public String ArtworkMaterial;
	/**
	 * Height, Width and Thickness are ints with no unit stated here, while Size is a separate free
	 * string; nothing keeps Size in step with them.
	 */
	public int Height;
	public int Width;
	/**
	 * ExpressAmount and FrameAmount default to 0.0 when unset, the same as a real zero charge.
	 */
	public double ExpressAmount;
	/**
	 * 当前作品的总金额
	 */
	public double Sum;
	public String Status;
	/**
	 * Serializing an instance with a non-null Edition needs that Edition to be Serializable as
	 * well, otherwise ObjectOutputStream throws NotSerializableException.
	 */
	public Edition Edition;
	public String FrameName;
	public String PaddingName;
	public double FrameAmount;
	public double OriginalPrice;
	public int Thickness;
	public String Size;
	/**
	 * 已售完
	 */
	public boolean IsSold;
	public boolean IsLock;

	@Override
	public String toString() {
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

	/**
	 * Setter names drop the Is prefix: setLock writes IsLock and setSold writes IsSold, while
	 * isLock and isSold read them back.
	 */
	public void setLock(boolean aLock) {
		IsLock = aLock;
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
