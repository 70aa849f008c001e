/*
 * Holds priced order figures from the server: an order total, several separate discount amounts,
 * voucher, gift-card and freight-voucher amounts, freight and frame fee, the resulting sums, a
 * message, a gift advert object with a list of artwork IDs, and the goods list. YiWangMaCallback
 * creates it by mapping the JSON Body onto this class, so property names decide which JSON keys
 * fill which values. Nothing here computes a total; every amount is kept as the server sent it.
 */
package com.soltevik.android.pay.bean;

import com.soltevik.android.detail.bean.DetailAdsBean;

import java.io.Serializable;
import java.util.List;

public class YiWangMaBean implements Serializable
{
	/** 订单金额 */
	public double TotalAmount;
	
	/** 优惠金额 */
	public double DiscountAmout;
	
	/** 艺网码折扣金额 */
	public double CodeDiscountAmount;
	
	/** 活动折扣金额 */
	public double ActionDiscountAmount;
	
	/** 代金券抵用金额 */
	public double VoucherAmount;
	
	/** 礼品卡抵用金额 */
	public double GiftCardAmount;
	
	/** 订单合计金额  */
	public double Sum;
	
	/** 运费 */
	public double Freight;
	
	/** 订单总合计金额 */
	public double TotalSumAmount;
	
	/** 镜框费 */
	public double FrameAmount;
	/** 消息提示 */
	public String Msg;
	/** 满赠设置 */
	public DetailAdsBean ReachedGiftAD;
	/**
	 * Left null rather than empty when the JSON has no such key, so check it before iterating.
	 */
	public List<Integer> ReachedGiftArtworks;//满赠作品ID
	
	/** 会员折扣金额 */
	public double VipDiscountAmount;

	/** 商品列表 */
	public List<PayPreviewGoodsBean> Goods;

	/**
	 * The text leaves out Msg, VipDiscountAmount and FreightVoucherAmount, so those values never
	 * appear in output built from it.
	 */
	@Override
	public String toString()
	{
		return "YiWangMaBean{" +
				"TotalAmount=" + TotalAmount +
				", DiscountAmout=" + DiscountAmout +
				", CodeDiscountAmount=" + CodeDiscountAmount +
				", ActionDiscountAmount=" + ActionDiscountAmount +
				", VoucherAmount=" + VoucherAmount +
				", GiftCardAmount=" + GiftCardAmount +
				", Sum=" + Sum +
				", Freight=" + Freight +
				", TotalSumAmount=" + TotalSumAmount +
				", FrameAmount=" + FrameAmount +
				", ReachedGiftAD=" + ReachedGiftAD +
				", ReachedGiftArtworks=" + ReachedGiftArtworks +
				", Goods=" + Goods +
				'}';
	}

	public double getGiftCardAmount() {
		return GiftCardAmount;
	}

	public void setGiftCardAmount(double giftCardAmount) {
		GiftCardAmount = giftCardAmount;
	}

	public double getCodeDiscountAmount()
	{
		return CodeDiscountAmount;
	}

	public void setCodeDiscountAmount(double codeDiscountAmount)
	{
		CodeDiscountAmount = codeDiscountAmount;
	}

	public double getActionDiscountAmount()
	{
		return ActionDiscountAmount;
	}

	public void setActionDiscountAmount(double actionDiscountAmount)
	{
		ActionDiscountAmount = actionDiscountAmount;
	}

	public List<PayPreviewGoodsBean> getGoods()
	{
		return Goods;
	}

	public void setGoods(List<PayPreviewGoodsBean> goods)
	{
		Goods = goods;
	}

	public DetailAdsBean getReachedGiftAD() {
		return ReachedGiftAD;
	}

	public void setReachedGiftAD(DetailAdsBean reachedGiftAD) {
		ReachedGiftAD = reachedGiftAD;
	}

	public List<Integer> getReachedGiftArtworks() {
		return ReachedGiftArtworks;
	}

	public void setReachedGiftArtworks(List<Integer> reachedGiftArtworks) {
		ReachedGiftArtworks = reachedGiftArtworks;
	}

	public double getVoucherAmount() {
		return VoucherAmount;
	}
    /**
     * Private, unlike the other amounts, so outside code reaches it only through
     * getFreightVoucherAmount and setFreightVoucherAmount, and JSON mapping fills it through that
     * setter.
     */
    private double FreightVoucherAmount;

	public double getFreightVoucherAmount() {
		return FreightVoucherAmount;
	}

	public void setFreightVoucherAmount(double freightVoucherAmount) {
		FreightVoucherAmount = freightVoucherAmount;
	}

	public void setVoucherAmount(double voucherAmount) {
		VoucherAmount = voucherAmount;
	}

	public double getTotalSumAmount() {
		return TotalSumAmount;
	}

	public void setTotalSumAmount(double totalSumAmount) {
		TotalSumAmount = totalSumAmount;
	}

	public double getFrameAmount() {
		return FrameAmount;
	}

	public void setFrameAmount(double frameAmount) {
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

	/**
	 * The property name is DiscountAmout in the field, getter and setter, and JSON mapping goes by
	 * that name, so renaming it here changes which key is read.
	 */
	public double getDiscountAmout()
	{
		return DiscountAmout;
	}

	public void setDiscountAmout(double discountAmout)
	{
		DiscountAmout = discountAmout;
	}

	public double getSum()
	{
		return Sum;
	}

	public void setSum(double sum)
	{
		Sum = sum;
	}

	public double getFreight()
	{
		return Freight;
	}

	public void setFreight(double freight)
	{
		Freight = freight;
	}

	public double getVipDiscountAmount() {
		return VipDiscountAmount;
	}

	public void setVipDiscountAmount(double vipDiscountAmount) {
		VipDiscountAmount = vipDiscountAmount;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}
}
