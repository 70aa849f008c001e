/*
 * Holds one artwork in a user's collection as read from the server's JSON, where each key fills
 * the public field of the same name. Purchase details (year, buy time, sold flag, current and
 * original price) sit beside artwork and artist data, and a nested CollectEditionBean carries
 * edition data. The getters and setters only read and write those public fields, so callers may
 * use either.
 */
package com.soltevik.android.my.collect.bean;

import com.soltevik.android.api.entity.my.collect.CollectEditionBean;
import java.io.Serializable;

public class CollectBean implements Serializable {
	public String Year ;//"2017"
	/**
	 * The timestamp stays the raw server string. Nothing here parses it, so a caller that needs a
	 * date must convert it itself.
	 */
	public String BuyTime ;//"2017-02-06T00:00:00.0000000Z"
	
	public String ImgUrl;
	public String ArtworkName;
	public String ArtistName;
	/**
	 * Size is display text that combines the measurements with a unit suffix. It is separate from
	 * the numeric Height, Width and Thickness below, which the samples show as 0.
	 */
	public String Size;//"40.00cm x 50.00cm x 5.00cm 21寸",
	public String ArtworkMaterial;//"布面丙烯",
	public boolean IsSold;//false,是否已出售
	public int ArtworkId;//3603,
	public int ArtistId;//1560,
	public double Price;//17800.00,
	public double OriginalPrice;//17800.00,
	public int Height;//0,
	public int Width;//0,
	public int Thickness;//0,
	/**
	 * Java serialization of a CollectBean writes this object as well. CollectEditionBean must
	 * therefore be Serializable whenever Edition is non-null, or writing throws
	 * NotSerializableException.
	 */
	public CollectEditionBean Edition;

	public String getYear() {
		return Year;
	}

	public void setYear(String year) {
		Year = year;
	}

	public String getBuyTime() {
		return BuyTime;
	}

	public void setBuyTime(String buyTime) {
		BuyTime = buyTime;
	}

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
	 * The bean accessor pair is isSold/setSold, so bean-style tools see a property named sold, not
	 * IsSold.
	 */
	public boolean isSold() {
		return IsSold;
	}

	public void setSold(boolean sold) {
		IsSold = sold;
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

	public double getPrice() {
		return Price;
	}

	public void setPrice(double price) {
		Price = price;
	}

	public double getOriginalPrice() {
		return OriginalPrice;
	}

	public void setOriginalPrice(double originalPrice) {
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

	public CollectEditionBean getEdition() {
		return Edition;
	}

	public void setEdition(CollectEditionBean edition) {
		Edition = edition;
	}

	@Override
	public String toString() {
		// Prints every field, with string fields in single quotes. Edition prints through its own
		// toString, and null fields print as null.
		return "CollectBean{" +
				"Year='" + Year + '\'' +
				", BuyTime='" + BuyTime + '\'' +
				", ImgUrl='" + ImgUrl + '\'' +
				", ArtworkName='" + ArtworkName + '\'' +
				", ArtistName='" + ArtistName + '\'' +
				", Size='" + Size + '\'' +
				", ArtworkMaterial='" + ArtworkMaterial + '\'' +
				", IsSold=" + IsSold +
				", ArtworkId=" + ArtworkId +
				", ArtistId=" + ArtistId +
				", Price=" + Price +
				", OriginalPrice=" + OriginalPrice +
				", Height=" + Height +
				", Width=" + Width +
				", Thickness=" + Thickness +
				", Edition=" + Edition +
				'}';
	}
}
