/*
 * Serializable record of one artwork's display data, with public fields and plain getters and
 * setters. It declares no serialVersionUID, so Java derives a default one from the class's shape.
 */
package com.soltevik.android.homepage.bean;

import java.io.Serializable;

/**
 * 单个作品的封装
 * 
 */
public class IndexFirstBean implements Serializable {

	public String ImgUrl;
	public String ArtworkName;
	public String ArtistName;
	public String Size;
	public String ArtworkMaterial;
	public int ArtworkId;
	public int ArtistId;
	
	/**
	 * The dimensions are whole numbers, separate from the free-text Size.
	 */
	public int Height;
	public int Width;
	public int Thickness;
	
	/**
	 * Both prices are doubles, unlike NewsBean, where Price is an int.
	 */
	public double Price;
	public double OriginalPrice;
	public boolean IsSold;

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

	/**
	 * The accessors are named isSold/setSold even though the field is IsSold.
	 */
	public boolean isSold() {
		return IsSold;
	}

	public void setSold(boolean sold) {
		IsSold = sold;
	}

	@Override
	public String toString() {
		// Includes every field and quotes each string, so a null shows as 'null'.
		return "IndexFirstBean{" +
				"ImgUrl='" + ImgUrl + '\'' +
				", ArtworkName='" + ArtworkName + '\'' +
				", ArtistName='" + ArtistName + '\'' +
				", Size='" + Size + '\'' +
				", ArtworkMaterial='" + ArtworkMaterial + '\'' +
				", ArtworkId=" + ArtworkId +
				", ArtistId=" + ArtistId +
				", Height=" + Height +
				", Width=" + Width +
				", Thickness=" + Thickness +
				", Price=" + Price +
				", OriginalPrice=" + OriginalPrice +
				", IsSold=" + IsSold +
				'}';
	}
}
