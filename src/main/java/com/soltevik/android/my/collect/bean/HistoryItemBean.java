/*
 * Describes one artwork inside a HistoryBean date group. It extends ArtWorksBean and overrides
 * that class's accessors, so they read and write the public fields declared here, which the JSON
 * keys fill. Code holding it as an ArtWorksBean therefore sees these values through the getters.
 */
package com.soltevik.android.my.collect.bean;

import com.soltevik.android.home.bean.ArtWorksBean;

import java.io.Serializable;

/**
 * 以后重复的Bean直接用原来的{@link com.soltevik.android.home.bean.ArtWorksBean}
 */
public class HistoryItemBean extends ArtWorksBean implements Serializable{
	/**
	 * Java fields are not overridden. The overridden getters always return the values stored here,
	 * but direct field access resolves by the reference's static type.
	 */
	public String ImgUrl;
	public String ArtworkName;//"剑Ⅰ",
	public String ArtistName;
	public String Size;//"190.00cm x 225.00cm x 165.00cm 165方",
	public String ArtworkMaterial;//"布面水性丙烯",
	public int ArtworkId;//2279,
	public int ArtistId;//80,
	/**
	 * Unlike CollectBean, the dimensions are double here, which matches the double signatures of
	 * the overridden getHeight, getWidth and getThickness.
	 */
	public double Height;//0,
	public double Width;//0,
	public double Thickness;//0,
	public double Price;//1500000.00,
	public double OriginalPrice;//1500000.00,
	public boolean IsSold;//false

	@Override
	public String toString() {
		// Prints only the fields declared in this class, not any state inherited from
		// ArtWorksBean.
		return "HistoryItemBean{" +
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

	@Override
	public String getImgUrl() {
		return ImgUrl;
	}

	@Override
	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	@Override
	public String getArtworkName() {
		return ArtworkName;
	}

	@Override
	public void setArtworkName(String artworkName) {
		ArtworkName = artworkName;
	}

	@Override
	public String getArtistName() {
		return ArtistName;
	}

	@Override
	public void setArtistName(String artistName) {
		ArtistName = artistName;
	}

	@Override
	public String getSize() {
		return Size;
	}

	@Override
	public void setSize(String size) {
		Size = size;
	}

	@Override
	public String getArtworkMaterial() {
		return ArtworkMaterial;
	}

	@Override
	public void setArtworkMaterial(String artworkMaterial) {
		ArtworkMaterial = artworkMaterial;
	}

	@Override
	public int getArtworkId() {
		return ArtworkId;
	}

	@Override
	public void setArtworkId(int artworkId) {
		ArtworkId = artworkId;
	}

	@Override
	public int getArtistId() {
		return ArtistId;
	}

	@Override
	public void setArtistId(int artistId) {
		ArtistId = artistId;
	}

	@Override
	public double getHeight() {
		return Height;
	}

	@Override
	public void setHeight(double height) {
		Height = height;
	}

	@Override
	public double getWidth() {
		return Width;
	}

	@Override
	public void setWidth(double width) {
		Width = width;
	}

	@Override
	public double getThickness() {
		return Thickness;
	}

	@Override
	public void setThickness(double thickness) {
		Thickness = thickness;
	}

	@Override
	public double getPrice() {
		return Price;
	}

	@Override
	public void setPrice(double price) {
		Price = price;
	}

	@Override
	public double getOriginalPrice() {
		return OriginalPrice;
	}

	@Override
	public void setOriginalPrice(double originalPrice) {
		OriginalPrice = originalPrice;
	}

	/**
	 * This pair overrides the parent's isSold/setSold, so a bean property named sold is backed by
	 * IsSold.
	 */
	@Override
	public boolean isSold() {
		return IsSold;
	}

	@Override
	public void setSold(boolean sold) {
		IsSold = sold;
	}
}
