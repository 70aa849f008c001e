/*
 * Holds one key/value entry of an order's detail list, an int Key and a String Value, with
 * getters, setters and a toString for logging.
 */
package com.soltevik.android.api.entity.my.myorder;

import java.io.Serializable;

/**
 * 订单表子明细表
 */
public class MyOrderDetailsBean implements Serializable 
{        
	private static final long serialVersionUID = 1L;
	/**
	 * Unset entries read as Key 0 and Value null, so toString then gives MyOrderDetailsBean
	 * [Key=0, Value=null].
	 */
	public int Key;
	public String Value;
	
	/**
	 * 
	 * @return 【作品id】
	 */
	public int getKey() {
		return Key;
	}
	/**
	 * 
	 * @param key 【作品id】
	 */
	public void setKey(int key) {
		Key = key;
	}
	/**
	 * 
	 * @return artworkImg
	 */
	public String getValue() {
		return Value;
	}
	/**
	 * 
	 * @param value artworkImg
	 */
	public void setValue(String value) {
		Value = value;
	}
	/**
	 * @return Returns the serialversionuid.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	@Override
	public String toString() {
		return "MyOrderDetailsBean [Key=" + Key + ", Value=" + Value + "]";
	}
	
}
