/*
 * Serializable holder for one address's contact and location details. Every field is public and
 * also has a matching getter and setter, so it can be filled directly or mapped by property name,
 * as GetAddressDetailCallback does with fastjson. The landline number is split over two area-code
 * fields, a number and an extension, next to the mobile code and number. toString joins every
 * field for logging.
 */
package com.soltevik.android.my.address.bean;

import java.io.Serializable;

public class AddressDetailBean implements Serializable {

	/**
	 * Fixed at 1L. Changing it makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	//手机号码
	public String PhoneNumber;
	//详情
	public String Detail;
	//是否默认
	public boolean IsDefault;
	//收货人姓名
	public String ConsigneeName;
	//邮编
	public String Postcode;
	//手机区号
	public String PhoneCode;
	//固定电话区号1
	public String TelCode1;
	//固定电话区号2
	public String TelCode2;
	//固定电话号码
	public String TelNumber;
	//分机号
	public String TelExtNumber;
	//地址别名
	public String AddressAlias;
	
	//所有下面都是地址
	public String Province;
	public String City;
	public String Area;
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
	 * The getter name comes from applying the boolean "is" prefix to the field IsDefault. Renaming
	 * it changes the property name that bean-based tools see.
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
	public String getDistrict() {
		return District;
	}
	public void setDistrict(String district) {
		District = district;
	}
	/**
	 * Static, so bean-based tools do not treat it as a property. It only exposes the constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Fields appear in declaration order. A null field prints as the text "null" and does not
	 * throw.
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
}
