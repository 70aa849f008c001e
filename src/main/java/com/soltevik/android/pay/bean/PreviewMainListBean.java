/*
 * Holds one line item of a payment preview: artwork and artist IDs, display text for size,
 * material, edition, padding and frame with the matching numeric IDs, an image address, and the
 * sale, original, freight, frame and discount amounts. Every field is public and also has a getter
 * and setter that read and write that same field, so both paths change one value. Instances are
 * produced by mapping each element of a reply's Goods array onto this class, and the class is
 * Serializable.
 */
package com.soltevik.android.pay.bean;

import java.io.Serializable;

public class PreviewMainListBean implements Serializable
{
	/** 艺术品ID */
	public int ArtworkId;

	/** 艺术家ID */
	public int ArtistId;
	
	/** 艺术品标题 */
	public String ArtworkName;
	
	/** 艺术家名字 */
	public String ArtistName;
	
	/** 画幅大小 */
	public String Size;
	
	/** 实际售价 */
	public double Price;
	
	/** 原价 */
	public double OriginalPrice;
	
	/** 材料 */
	public String Material;
	
	/** 版次 */
	public String Edition;
	
	/** 版次ID */
	public int EditionId;
	
	/** 边距 */
	public String Padding;
	
	/** 边距ID */
	public int PaddingId;
	
	/** 镜框 */
	public String Frame;
	
	/** 镜框ID */
	public int FrameId;
	
	/** 画作图片 */
	public String ImgUrl;
	
	/** 运费 */
	public double Freight;
	
	/** 镜框费用 */
	public double FrameAmount;
	
	/** 艺术品折扣金额 */
	public double DiscountAmount;

	/**
	 * Strings are wrapped in single quotes and a null String prints as the text null inside them,
	 * so with ArtworkId 5, ArtistId left unset and ArtworkName null the output begins
	 * PreviewMainListBean{ArtworkId=5, ArtistId=0, ArtworkName='null'.
	 */
	@Override
	public String toString()
	{
		return "PreviewMainListBean{" +
				"ArtworkId=" + ArtworkId +
				", ArtistId=" + ArtistId +
				", ArtworkName='" + ArtworkName + '\'' +
				", ArtistName='" + ArtistName + '\'' +
				", Size='" + Size + '\'' +
				", Price=" + Price +
				", OriginalPrice=" + OriginalPrice +
				", Material='" + Material + '\'' +
				", Edition='" + Edition + '\'' +
				", EditionId=" + EditionId +
				", Padding='" + Padding + '\'' +
				", PaddingId=" + PaddingId +
				", Frame='" + Frame + '\'' +
				", FrameId=" + FrameId +
				", ImgUrl='" + ImgUrl + '\'' +
				", Freight=" + Freight +
				", FrameAmount=" + FrameAmount +
				", DiscountAmount=" + DiscountAmount +
				'}';
	}

	public int getArtworkId()
	{
		return ArtworkId;
	}

	public void setArtworkId(int artworkId)
	{
		ArtworkId = artworkId;
	}

	public int getArtistId()
	{
		return ArtistId;
	}

	public void setArtistId(int artistId)
	{
		ArtistId = artistId;
	}

	public String getArtworkName()
	{
		return ArtworkName;
	}

	public void setArtworkName(String artworkName)
	{
		ArtworkName = artworkName;
	}

	public String getArtistName()
	{
		return ArtistName;
	}

	public void setArtistName(String artistName)
	{
		ArtistName = artistName;
	}

	public String getSize()
	{
		return Size;
	}

	public void setSize(String size)
	{
		Size = size;
	}

	/**
	 * Amounts are doubles as sent by the server, so arithmetic on them can carry binary rounding,
	 * for example 0.1 + 0.2 gives 0.30000000000000004; round before showing or comparing totals.
	 */
	public double getPrice()
	{
		return Price;
	}

	public void setPrice(double price)
	{
		Price = price;
	}

	public double getOriginalPrice()
	{
		return OriginalPrice;
	}

	public void setOriginalPrice(double originalPrice)
	{
		OriginalPrice = originalPrice;
	}

	public String getMaterial()
	{
		return Material;
	}

	public void setMaterial(String material)
	{
		Material = material;
	}

	public String getEdition()
	{
		return Edition;
	}

	public void setEdition(String edition)
	{
		Edition = edition;
	}

	/**
	 * EditionId, PaddingId and FrameId are primitive ints, so an ID the JSON leaves out keeps the
	 * default 0, and a missing ID cannot be told apart from a real 0 here.
	 */
	public int getEditionId() {
		return EditionId;
	}

	public void setEditionId(int editionId) {
		EditionId = editionId;
	}

	public String getPadding()
	{
		return Padding;
	}

	public void setPadding(String padding)
	{
		Padding = padding;
	}

	public int getPaddingId() {
		return PaddingId;
	}

	public void setPaddingId(int paddingId) {
		PaddingId = paddingId;
	}

	public String getFrame()
	{
		return Frame;
	}

	public void setFrame(String frame)
	{
		Frame = frame;
	}

	public int getFrameId() {
		return FrameId;
	}

	public void setFrameId(int frameId) {
		FrameId = frameId;
	}

	public String getImgUrl()
	{
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl)
	{
		ImgUrl = imgUrl;
	}

	public double getFreight() {
		return Freight;
	}

	public void setFreight(double freight) {
		Freight = freight;
	}

	public double getFrameAmount() {
		return FrameAmount;
	}

	public void setFrameAmount(double frameAmount) {
		FrameAmount = frameAmount;
	}

	public double getDiscountAmount()
	{
		return DiscountAmount;
	}

	public void setDiscountAmount(double discountAmount)
	{
		DiscountAmount = discountAmount;
	}
}
