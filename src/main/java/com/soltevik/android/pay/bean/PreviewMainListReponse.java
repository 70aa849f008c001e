/*
 * Carries the result of a payment preview: order-level freight, frame fee, artwork total, package
 * discount and final sum, the package name and image, and the list of line items.
 * PreviewMainListCallback fills these fields from the reply's nested Body, while the status fields
 * inherited from BaseResponse come from the top level. Each public field also has a getter and
 * setter over the same value.
 */
package com.soltevik.android.pay.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PreviewMainListReponse extends BaseResponse implements Serializable
{
	/** 运费 */
	public double Freight;
	
	/** 镜框费用 */
	public double FrameAmount;
	
	/** 艺术品合计价格 */
	public double TotalAmount;
	
	/** 商品套购优惠金额 */
	public double PackageDiscountAmount;
	
	/** 订单合计金额 */
	public double Sum;
	
	/** 套购名称 */
	public String PackageName;
	
	/** 套购图片 */
	public String PackageImgUrl;
	
	/** 商品列表 */
	public List<PreviewMainListBean> Goods;

	/**
	 * Goods is printed through the list's own toString, which calls each item's toString, so the
	 * text grows with the number of items; a null list prints as Goods=null.
	 */
	@Override
	public String toString()
	{
		return "PreviewMainListReponse{" +
				"Freight=" + Freight +
				", FrameAmount=" + FrameAmount +
				", TotalAmount=" + TotalAmount +
				", PackageDiscountAmount=" + PackageDiscountAmount +
				", Sum=" + Sum +
				", PackageName='" + PackageName + '\'' +
				", PackageImgUrl='" + PackageImgUrl + '\'' +
				", Goods=" + Goods +
				'}';
	}

	public double getFreight()
	{
		return Freight;
	}

	public void setFreight(double freight)
	{
		Freight = freight;
	}

	public double getFrameAmount()
	{
		return FrameAmount;
	}

	public void setFrameAmount(double frameAmount)
	{
		FrameAmount = frameAmount;
	}

	public double getTotalAmount()
	{
		return TotalAmount;
	}

	public void setTotalAmount(double totalAmount)
	{
		TotalAmount = totalAmount;
	}

	public double getPackageDiscountAmount()
	{
		return PackageDiscountAmount;
	}

	public void setPackageDiscountAmount(double packageDiscountAmount)
	{
		PackageDiscountAmount = packageDiscountAmount;
	}

	public double getSum()
	{
		return Sum;
	}

	public void setSum(double sum)
	{
		Sum = sum;
	}

	public String getPackageName() {
		return PackageName;
	}

	public void setPackageName(String packageName) {
		PackageName = packageName;
	}

	public String getPackageImgUrl() {
		return PackageImgUrl;
	}

	public void setPackageImgUrl(String packageImgUrl) {
		PackageImgUrl = packageImgUrl;
	}

	public List<PreviewMainListBean> getGoods()
	{
		return Goods;
	}

	public void setGoods(List<PreviewMainListBean> goods)
	{
		Goods = goods;
	}
}
