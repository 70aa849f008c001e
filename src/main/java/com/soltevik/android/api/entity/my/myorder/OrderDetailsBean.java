/*
 * Holds the full detail of one order: code, times and status, a set of money amounts (totals,
 * goods, freight, frame and several discount kinds), the delivery Address, the per-item SubDetail
 * list and invoice fields. Nothing here computes or reconciles the amounts; each is stored as
 * assigned, so whether Sum matches the goods, freight and discount figures depends on whoever
 * fills the object. Address and SubDetail hold OrderDetailsAddressBean and
 * OrderDetailsSubDetailsBean objects, so serializing an instance carries those objects with it.
 */
package com.soltevik.android.api.entity.my.myorder;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * <全部，代发货，待评论订单详情实体类>
 */
public class OrderDetailsBean implements Serializable {
	/**
	 * Kept at 1; fields added later come back from older serialized streams as 0, false or null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 【订单号】
	 */
	public String Code;
	/**
	 * CreateTime and PaymentExpired are kept as strings, not parsed; any date comparison has to
	 * parse them first.
	 */
	public String CreateTime;
	public String PaymentExpired;
	/**
	 * 【订单状态】
	 * NeedPay:待支付，AwaitingExchange:待兑换，AwaitingAppraisal:待评价，
	 * AwaitingExpressDelivery:待发货，AwaitingExpressTook:待收货
	 */
	public String Status;
	/**
	 * Unset amounts read as 0.0, so a zero here cannot be told apart from an amount that was never
	 * filled.
	 */
	public double TotalAmount;
	/**
	 * TotalDiscountAmount is stored separately from VoucherAmount, ActionDscountAmount,
	 * GiftCardAmount, PromoAmount, FreightVoucherAmount and VipDscountAmount; the class does not
	 * add those up into it.
	 */
	public double TotalDiscountAmount;
	/**
	 * 总金额
	 */
	public double Sum;
	public double TotalExpressAmount;
	public double GoodsAmount;
	/**
	 * 优惠券金额
	 */
	public double VoucherAmount;
	/**
	 * 自动折扣
	 */
	public double ActionDscountAmount;
	/**
	 * 礼品卡金额
	 */
	public double GiftCardAmount;
	/**
	 * 促销折扣
	 */
	public double PromoAmount;
	/**
	 * 运费券金额
	 */
	public double FreightVoucherAmount;
	/**
	 * Null until assigned; callers reading the address or the item list must handle null, and an
	 * empty list is a separate case from a missing one.
	 */
	public OrderDetailsAddressBean Address;
	public List<OrderDetailsSubDetailsBean> SubDetail;
	/**
	 * 备注
	*/
	public String Remark;
	/**
	 * 画框总价
	 */
	public double FrameAmount;
	/**
	 * 画框套装名
	 */
	public String PackageName;
	/**
	 * 画框套装图片URL
	 */
	public String PackageImgUrl;
	/**
	 * 1:正常订单, 2:意向金订单, 3:画框, 4:画框套装, 5:预售订单
	 */
	public int Type;
	/**
	 * 发票抬头
	 */
	public String InvoiceTitle;
	/**
	 * 纳税人识别号
	 */
	public String BusinessTax;
	/**
	 * 会员折扣
	 */
	public double VipDscountAmount;
	/**
	 * The getter and setter pairs below only read and write the matching public field, so direct
	 * field access and these methods change the same state.
	 */
	public double getFreightVoucherAmount() {
		return FreightVoucherAmount;
	}

	public void setFreightVoucherAmount(double freightVoucherAmount) {
		FreightVoucherAmount = freightVoucherAmount;
	}

	public double getPromoAmount() {
		return PromoAmount;
	}

	public void setPromoAmount(double promoAmount) {
		PromoAmount = promoAmount;
	}

	public double getVoucherAmount() {
		return VoucherAmount;
	}

	public void setVoucherAmount(double voucherAmount) {
		VoucherAmount = voucherAmount;
	}

	public double getActionDscountAmount() {
		return ActionDscountAmount;
	}

	public void setActionDscountAmount(double actionDscountAmount) {
		ActionDscountAmount = actionDscountAmount;
	}

	public double getGiftCardAmount() {
		return GiftCardAmount;
	}

	public void setGiftCardAmount(double giftCardAmount) {
		GiftCardAmount = giftCardAmount;
	}

	public String getInvoiceTitle() {
		return InvoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		InvoiceTitle = invoiceTitle;
	}

	public String getBusinessTax() {
		return BusinessTax;
	}

	public void setBusinessTax(String businessTax) {
		BusinessTax = businessTax;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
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

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public double getFrameAmount() {
		return FrameAmount;
	}

	public void setFrameAmount(double frameAmount) {
		FrameAmount = frameAmount;
	}

	public String getCode() {
		return Code;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public String getPaymentExpired() {
		return PaymentExpired;
	}

	public String getStatus() {
		return Status;
	}

	public double getTotalAmount() {
		return TotalAmount;
	}

	public double getTotalDiscountAmount() {
		return TotalDiscountAmount;
	}

	public double getSum() {
		return Sum;
	}

	public double getTotalExpressAmount() {
		return TotalExpressAmount;
	}

	public double getGoodsAmount() {
		return GoodsAmount;
	}

	public OrderDetailsAddressBean getAddress() {
		return Address;
	}

	public List<OrderDetailsSubDetailsBean> getSubDetail() {
		return SubDetail;
	}

	public void setCode(String code) {
		Code = code;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public void setPaymentExpired(String paymentExpired) {
		PaymentExpired = paymentExpired;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public void setTotalAmount(double totalAmount) {
		TotalAmount = totalAmount;
	}

	public void setTotalDiscountAmount(double totalDiscountAmount) {
		TotalDiscountAmount = totalDiscountAmount;
	}

	public void setSum(double sum) {
		Sum = sum;
	}

	public void setTotalExpressAmount(double totalExpressAmount) {
		TotalExpressAmount = totalExpressAmount;
	}

	public void setGoodsAmount(double goodsAmount) {
		GoodsAmount = goodsAmount;
	}

	public void setAddress(OrderDetailsAddressBean address) {
		Address = address;
	}

	public void setSubDetail(List<OrderDetailsSubDetailsBean> subDetail) {
		SubDetail = subDetail;
	}

	public double getVipDscountAmount() {
		return VipDscountAmount;
	}

	public void setVipDscountAmount(double vipDscountAmount) {
		VipDscountAmount = vipDscountAmount;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "OrderDetailsBean{" +
				"Code='" + Code + '\'' +
				", CreateTime='" + CreateTime + '\'' +
				", PaymentExpired='" + PaymentExpired + '\'' +
				", Status='" + Status + '\'' +
				", TotalAmount=" + TotalAmount +
				", TotalDiscountAmount=" + TotalDiscountAmount +
				", Sum=" + Sum +
				", TotalExpressAmount=" + TotalExpressAmount +
				", GoodsAmount=" + GoodsAmount +
				", GiftCardAmount=" + GiftCardAmount +
				", VoucherAmount=" + VoucherAmount +
				", ActionDscountAmount=" + ActionDscountAmount +
				", PromoAmount=" + PromoAmount +
				", Address=" + Address +
				", SubDetail=" + SubDetail +
				", Remark='" + Remark + '\'' +
				", FrameAmount=" + FrameAmount +
				", PackageName='" + PackageName + '\'' +
				", PackageImgUrl='" + PackageImgUrl + '\'' +
				", Type=" + Type +
				", InvoiceTitle='" + InvoiceTitle + '\'' +
				", BusinessTax='" + BusinessTax + '\'' +
				'}';
	}
}
