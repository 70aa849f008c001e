/*
 * Holds one artwork record read from the "Body" object of a JSON reply: names, material, image
 * address, id, two prices, size and sold state. TodayCallback fills it by handing that object to
 * fastjson, which matches JSON keys to these public fields and setters, and TodayResponse carries
 * the result. The getters and setters only read and write fields without checks, so any field
 * stays null, zero or false when the reply lacks its key.
 */
package com.soltevik.android.homepage.bean;

import java.io.Serializable;

public class TodayBean implements Serializable {
	/**
	 * Kept at 1 so serialized copies stay readable after compatible edits to the fields.
	 */
	private static final long serialVersionUID = 1L;
	public double OriginalPrice;
	public String Recommend;
	public String ImgUrl;
	public String ArtworkName;
	public String ArtistName;
	public String ArtworkMaterial;
	public int ArtworkId;
	public double Price;
	public int Height;
	public int Width;
	public boolean IsSold;
	public double getOriginalPrice() {
		return OriginalPrice;
	}
	public void setOriginalPrice(double originalPrice) {
		OriginalPrice = originalPrice;
	}
	public String getRecommend() {
		return Recommend;
	}
	public void setRecommend(String recommend) {
		Recommend = recommend;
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
	public String getArtworkMaterial() {
		return ArtworkMaterial;
	}
	public void setArtworkMaterial(String artworkMaterial) {
		ArtworkMaterial = artworkMaterial;
	}
	public int getArtworkId() {
		return ArtworkId;
	}
	public void setArtworkId(int artworkId) {
		ArtworkId = artworkId;
	}
	public double getPrice() {
		return Price;
	}
	public void setPrice(double price) {
		Price = price;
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
	/**
	 * The doubled prefix comes from the boolean field being named IsSold; it returns false when
	 * the reply had no such key.
	 */
	public boolean isIsSold() {
		return IsSold;
	}
	public void setIsSold(boolean isSold) {
		IsSold = isSold;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	@Override
	public String toString() {
		return "TodayBean [OriginalPrice=" + OriginalPrice + ", Recommend=" + Recommend + ", ImgUrl=" + ImgUrl
				+ ", ArtworkName=" + ArtworkName + ", ArtistName=" + ArtistName + ", ArtworkMaterial="
				+ ArtworkMaterial + ", ArtworkId=" + ArtworkId + ", Price=" + Price + ", Height=" + Height + ", Width="
				+ Width + ", IsSold=" + IsSold + "]";
	}
	
	
}
