/*
 * Holds one row of the user's order list: header fields such as amount, code, timestamps and
 * status, plus a list of MyOrderDetailsBean entries for its items. Each field is public and also
 * reachable through a getter, and all but IsMaterialGood through a setter. Nothing is computed or
 * checked, so every value is exactly what was last assigned. Instances are Serializable, and
 * toString flattens the whole object, details included, for logging.
 */
package com.soltevik.android.api.entity.my.myorder;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单——实体类
 */
public class MyOrderBean implements Serializable {
	/**
	 * Fixed at 1, so serialized forms stay readable after compatible changes such as added fields,
	 * which then read back as their defaults.
	 */
	private static final long serialVersionUID = 1L;
	public int Id;
	public int CommonType;
	/**
	 * 订单总金额
	 */
	public double Amount;
	/**
	 * 订单编号
	 */
	public String Code;
	/**
	 * 创建时间
	 */
	public String CreateTime;
	/**
	 * 支付过期时间
	 */
	public String PaymentExpired;
	/**
	 * 【订单状态】
	 * NeedPay:待支付，AwaitingExchange:待兑换，AwaitingAppraisal:待评价，
	 * AwaitingExpressDelivery:待发货，AwaitingExpressTook:待收货
	 */
	public String Status;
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
	public boolean IsMaterialGood;
	/**
	 * Null until assigned, since no empty list is created by default; callers iterating it must
	 * check for null.
	 */
	public List<MyOrderDetailsBean> Details;

	@Override
	public String toString() {
		// Amount is a double, so an amount of 100 prints as Amount=100.0; Details is appended
		// through the list's own toString, which for standard lists calls
		// MyOrderDetailsBean.toString on each entry.
		return "MyOrderBean{" + "Id=" + Id + ", Amount=" + Amount + ", Code='"
				+ Code + '\'' + ", CreateTime='" + CreateTime + '\''
				+ ", PaymentExpired='" + PaymentExpired + '\'' + ", Status='"
				+ Status + '\'' + ", PackageName='" + PackageName + '\''
				+ ", PackageImgUrl='" + PackageImgUrl + '\'' + ", Type=" + Type
				+ ", IsMaterialGood=" + IsMaterialGood + ", CommonType="
				+ CommonType + ", Details=" + Details + '}';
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

	public int getId() {
		return Id;
	}

	public double getAmount() {
		return Amount;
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

	public List<MyOrderDetailsBean> getDetails() {
		return Details;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setAmount(double amount) {
		Amount = amount;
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

	public void setDetails(List<MyOrderDetailsBean> details) {
		Details = details;
	}

	public boolean isMaterialGood() {
		return IsMaterialGood;
	}

	public void setCommonType(int commonType) {
		CommonType = commonType;
	}

	public int getCommonType() {
		return CommonType;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
