/*
 * Serializable holder for one full delivery address: consignee name, mobile number with its
 * country code, a landline split into two codes, number and extension, and the region from
 * province down to area and district, plus a default flag and an alias. Each field is public and
 * also has a plain getter and setter, none of which validate or trim.
 */
package com.soltevik.android.api.entity.my.address;

import java.io.Serializable;

public class AddressDetailBean implements Serializable {

	/**
	 * Fixed at 1, so a serialized instance still reads back after compatible field changes;
	 * getSerialversionuid returns this same value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 手机号码.
	 */
	public String PhoneNumber;
	/**
	 * 地址详情.
	 */
	public String Detail;

	/**
	 * 是否为默认.
	 */
	public boolean IsDefault;

	/**
	 * 收货人姓名.
	 */
	public String ConsigneeName;

	/**
	 * 区域代码.
	 */
	public String Postcode;

	/**
	 * 手机国别码.
	 */
	public String PhoneCode;

	/**
	 * 电话国别码1.
	 */
	public String TelCode1;

	/**
	 * 电话国别码2.
	 */
	public String TelCode2;

	/**
	 * 电话号码.
	 */
	public String TelNumber;

	/**
	 * 电话分机号.
	 */
	public String TelExtNumber;

	/**
	 * 街道地址别名. 最大长度 30 个字符.
	 */
	public String AddressAlias;

	/**
	 * 省.
	 */
	public String Province;

	/**
	 * 市.
	 */
	public String City;

	/**
	 * 县/乡/区.
	 */
	public String Area;
	/**
	 * District
	 */
	public String District;

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		PhoneNumber = phoneNumber;
	}

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String detail) {
		Detail = detail;
	}

	/**
	 * The getter name repeats Is because the field is named IsDefault; bean introspection derives
	 * the property name from this method, not from the field.
	 */
	public boolean isIsDefault() {
		return IsDefault;
	}

	public void setIsDefault(boolean isDefault) {
		IsDefault = isDefault;
	}

	public String getConsigneeName() {
		return ConsigneeName;
	}

	public void setConsigneeName(String consigneeName) {
		ConsigneeName = consigneeName;
	}

	public String getPostcode() {
		return Postcode;
	}

	public void setPostcode(String postcode) {
		Postcode = postcode;
	}

	public String getPhoneCode() {
		return PhoneCode;
	}

	public void setPhoneCode(String phoneCode) {
		PhoneCode = phoneCode;
	}

	public String getTelCode1() {
		return TelCode1;
	}

	public void setTelCode1(String telCode1) {
		TelCode1 = telCode1;
	}

	public String getTelCode2() {
		return TelCode2;
	}

	public void setTelCode2(String telCode2) {
		TelCode2 = telCode2;
	}

	public String getTelNumber() {
		return TelNumber;
	}

	public void setTelNumber(String telNumber) {
		TelNumber = telNumber;
	}

	public String getTelExtNumber() {
		return TelExtNumber;
	}

	public void setTelExtNumber(String telExtNumber) {
		TelExtNumber = telExtNumber;
	}

	public String getAddressAlias() {
		return AddressAlias;
	}

	/**
	 * Stores the alias as given; the thirty-character limit noted on the field is not checked
	 * here, so any length is kept.
	 */
	public void setAddressAlias(String addressAlias) {
		AddressAlias = addressAlias;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String province) {
		Province = province;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		Area = area;
	}


	/**
	 * District sits beside Area with no link between them; each is set and read on its own.
	 */
	public String getDistrict() {
		return District;
	}

	public void setDistrict(String district) {
		District = district;
	}


	/**
	 * Lists every field, nulls included, in declaration order.
	 */
	@Override
	public String toString() {
		return "AddressDetailBean [PhoneNumber=" + PhoneNumber + ", Detail="
				+ Detail + ", IsDefault=" + IsDefault + ", ConsigneeName="
				+ ConsigneeName + ", Postcode=" + Postcode + ", PhoneCode="
				+ PhoneCode + ", TelCode1=" + TelCode1 + ", TelCode2="
				+ TelCode2 + ", TelNumber=" + TelNumber + ", TelExtNumber="
				+ TelExtNumber + ", AddressAlias=" + AddressAlias
				+ ", Province=" + Province + ", City=" + City + ", Area="
				+ Area + ", District=" + District + "]";
	}

	/**
	 * Static, so it is read from the class rather than from an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
