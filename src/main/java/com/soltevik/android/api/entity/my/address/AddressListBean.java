/*
 * Serializable summary row of one saved address, lighter than AddressDetailBean: an Id, the
 * consignee, a single phone string, province, city, district, detail and a default flag. It can be
 * built empty and filled field by field, or built whole through the eight-argument constructor.
 */
package com.soltevik.android.api.entity.my.address;

import java.io.Serializable;

public class AddressListBean implements Serializable {

	private static final long serialVersionUID = 1L;


	public int Id;
	public String ConsigneeName;
	
	public String Phone;
	
	public String Province;
	
	public String City;
	
	public String District;
	
	public String Detail;
	
	public boolean IsDefault;

	/**
	 * Leaves strings null, Id 0 and IsDefault false until fields are set.
	 */
	public AddressListBean() {

	}
	
	/**
	 * Arguments come in the same order as the fields, so new AddressListBean(3, name, phone, p, c,
	 * d, detail, true) yields Id 3 and IsDefault true.
	 */
	public AddressListBean(int id, String consigneeName,
						   String phone, String province, String city, 
						   String district, String detail, boolean isDefault) {
		Id = id;
		ConsigneeName = consigneeName;
		Phone = phone;
		Province = province;
		City = city;
		District = district;
		Detail = detail;
		IsDefault = isDefault;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getConsigneeName() {
		return ConsigneeName;
	}

	public void setConsigneeName(String consigneeName) {
		ConsigneeName = consigneeName;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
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

	public String getDistrict() {
		return District;
	}

	public void setDistrict(String district) {
		District = district;
	}

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String detail) {
		Detail = detail;
	}

	/**
	 * Named isIsDefault after the IsDefault field, as in AddressDetailBean.
	 */
	public boolean isIsDefault() {
		return IsDefault;
	}

	public void setIsDefault(boolean isDefault) {
		IsDefault = isDefault;
	}

	@Override
	public String toString() {
		return "AddressListBean [Id=" + Id + ", ConsigneeName="
				+ ConsigneeName + ", Phone="
				+ Phone + ", Province=" + Province + ", City=" + City
				+ ", District=" + District + ", Detail=" + Detail
				+ ", IsDefault=" + IsDefault + "]";
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
