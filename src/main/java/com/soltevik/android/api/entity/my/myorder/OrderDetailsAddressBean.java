/*
 * Holds a delivery address for an order: consignee name, phone, province, city, district, detail
 * line, an Id and an IsDefault flag. Values are stored exactly as set, with no validation or
 * formatting, and toString lists every field in declaration order.
 */
package com.soltevik.android.api.entity.my.myorder;

import java.io.Serializable;

/**
 * 
 * 订单地址实体类
 */
public class OrderDetailsAddressBean implements Serializable 
{        
	private static final long serialVersionUID = 1L;
	public String ConsigneeName;
	public String Phone;
	public String Province;
	public String City;
	public String District;
	public String Detail;
	public int Id;
	/**
	 * Defaults to false when never set, which reads the same as an explicit non-default address.
	 */
	public boolean IsDefault;

	public String getConsigneeName() {
		return ConsigneeName;
	}

	/**
	 * Parameters share the field names, so this. is needed in each setter; without it the
	 * parameter would be assigned to itself and the field left unchanged.
	 */
	public void setConsigneeName(String ConsigneeName) {
		this.ConsigneeName = ConsigneeName;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String Phone) {
		this.Phone = Phone;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String Province) {
		this.Province = Province;
	}
	
	public String getCity() {
		return City;
	}

	public void setCity(String City) {
		this.City = City;
	}

	public String getDistrict() {
		return District;
	}

	public void setDistrict(String District) {
		this.District = District;
	}

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String Detail) {
		this.Detail = Detail;
	}
	
	public int getId() {
		return Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}

	public boolean isIsDefault() {
		return IsDefault;
	}

	public void setIsDefault(boolean IsDefault) {
		this.IsDefault = IsDefault;
	}

	@Override
	public String toString() {
		return "OrderDetailsAddressBean [ConsigneeName=" + ConsigneeName
				+ ", Phone=" + Phone + ", Province=" + Province + ", City="
				+ City + ", District=" + District + ", Detail=" + Detail
				+ ", Id=" + Id + ", IsDefault=" + IsDefault + "]";
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
