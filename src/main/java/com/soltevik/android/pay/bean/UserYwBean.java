/*
 * Serializable pair of the string values ywma and lessmoney, exposed as public fields and through
 * matching getters and setters.
 */
package com.soltevik.android.pay.bean;

import java.io.Serializable;

public class UserYwBean implements Serializable {
	/**
	 * Fixed at 1 so stored serialized instances still deserialize after compatible edits to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;
public String ywma;
public String lessmoney;
public String getYwma() {
	return ywma;
}
public void setYwma(String ywma) {
	this.ywma = ywma;
}
public String getLessmoney() {
	return lessmoney;
}
public void setLessmoney(String lessmoney) {
	this.lessmoney = lessmoney;
}
@Override
public String toString() {
	return "UserYwBean [ywma=" + ywma + ", lessmoney=" + lessmoney + "]";
}
public static long getSerialversionuid() {
	return serialVersionUID;
}
	
}
