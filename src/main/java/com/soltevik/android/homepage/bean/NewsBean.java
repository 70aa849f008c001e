/*
 * Serializable record of one artwork with public fields, plain accessors and a fixed
 * serialVersionUID. It mirrors IndexFirstBean but has no OriginalPrice and stores Price as an int.
 */
package com.soltevik.android.homepage.bean;

import java.io.Serializable;

public class NewsBean implements Serializable {
	public String ImgUrl;
	public String ArtworkName;
	public String ArtistName;
	public String Size;
	public String ArtworkMaterial;
	public int ArtworkId;
	public int ArtistId;

	/**
	 * Price is an int here, so it holds only whole values, whereas IndexFirstBean uses a double.
	 */
	public int Price;
	public int Height;
	public int Width;
	public int Thickness;
	public boolean IsSold;

	private static final long serialVersionUID = 1L;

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

	public int getPrice() {
		return Price;
	}

	public void setPrice(int price) {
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

	public int getThickness() {
		return Thickness;
	}

	public void setThickness(int thickness) {
		Thickness = thickness;
	}

	/**
	 * The accessors are named isIsSold/setIsSold, not isSold/setSold as in IndexFirstBean.
	 */
	public boolean isIsSold() {
		return IsSold;
	}

	public void setIsSold(boolean isSold) {
		IsSold = isSold;
	}

	@Override
	public String toString() {
		// Lists every field without quoting the strings.
		return "NewsBean [ImgUrl=" + ImgUrl + ", ArtworkName=" + ArtworkName
				+ ", ArtistName=" + ArtistName + ", Size=" + Size
				+ ", ArtworkMaterial=" + ArtworkMaterial + ", ArtworkId="
				+ ArtworkId + ", ArtistId=" + ArtistId + ", Price=" + Price
				+ ", Height=" + Height + ", Width=" + Width + ", Thickness="
				+ Thickness + ", IsSold=" + IsSold + "]";
	}

}
