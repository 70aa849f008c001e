/*
 * Serializable record of one special: its link, cover image, text, tags, totals and artworks. The
 * artworks list has the element type that SpecialRecyclerAdapter.setData takes.
 */
package com.soltevik.android.homepage.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialBean implements Serializable{

	public String Url;
	public String ImgUrl;
	public String Summary;
	public String Title;
	public String MainTag;
	public String Tags;
	/**
	 * PriceSum and ArtworkCount are stored values; nothing here computes them from Artworks.
	 */
	public double PriceSum;
	public int ViewCount;
	public int ArtworkCount;
	/**
	 * Can be null if never set; SpecialRecyclerAdapter treats a null list as empty.
	 */
	public List<SpecialArtworksBean> Artworks;
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Static accessor for the fixed serialization id.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public String getImgUrl() {
		return ImgUrl;
	}
	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}
	public String getSummary() {
		return Summary;
	}
	public void setSummary(String summary) {
		Summary = summary;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getMainTag() {
		return MainTag;
	}
	public void setMainTag(String mainTag) {
		MainTag = mainTag;
	}
	public String getTags() {
		return Tags;
	}
	public void setTags(String tags) {
		Tags = tags;
	}
	public double getPriceSum() {
		return PriceSum;
	}
	public void setPriceSum(double priceSum) {
		PriceSum = priceSum;
	}
	public int getViewCount() {
		return ViewCount;
	}
	public void setViewCount(int viewCount) {
		ViewCount = viewCount;
	}
	public int getArtworkCount() {
		return ArtworkCount;
	}
	public void setArtworkCount(int artworkCount) {
		ArtworkCount = artworkCount;
	}
	public List<SpecialArtworksBean> getArtworks() {
		return Artworks;
	}
	public void setArtworks(List<SpecialArtworksBean> artworks) {
		Artworks = artworks;
	}
	/**
	 * Quotes the string fields and prints Artworks through each element's own toString.
	 */
	@Override
	public String toString() {
		return "SpecialBean{" +
				"Url='" + Url + '\'' +
				", ImgUrl='" + ImgUrl + '\'' +
				", Summary='" + Summary + '\'' +
				", Title='" + Title + '\'' +
				", MainTag='" + MainTag + '\'' +
				", Tags='" + Tags + '\'' +
				", PriceSum=" + PriceSum +
				", ViewCount=" + ViewCount +
				", ArtworkCount=" + ArtworkCount +
				", Artworks=" + Artworks +
				'}';
	}
}
