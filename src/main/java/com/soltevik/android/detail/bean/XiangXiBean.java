/*
 * Holds the descriptive fields of one artwork as ten plain strings. Each has a public field plus a
 * getter and setter that read or write it unchanged. Because it is Serializable, an instance can
 * be passed as a Serializable extra or written to a stream, and toString joins every field into
 * one readable line.
 */
package com.soltevik.android.detail.bean;

import java.io.Serializable;

public class XiangXiBean implements Serializable{

	/**
	 * Fixed at 1, so serialized copies stay readable across builds as long as the field set stays
	 * compatible. Changing fields without changing this value risks mismatched data on reading.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 作品名称
	 */
	public String zuopinMing;
	/**
	 * 作品类型
	 */
	public String zuopinLeixing;
	/**
	 * 艺术家名
	 */
	public String yiShuJiaMing;
	/**
	 * 风格
	 */
	public String fengGe;
	/**
	 * 材质
	 */
	public String caiZhi;
	/**
	 * 题材
	 */
	public String tiCai;
	/**
	 * 尺寸
	 */
	public String chiCun;
	/**
	 * 摆放空间
	 */
	public String baiFangKongJian;
	/**
	 * 学术分类
	 */
	public String xueShuFenLei;
	/**
	 * 创作时间
	 */
	public String chuangZuoShiJian;
	/**
	 * The accessors do no checks or conversion, and null is stored and returned as is. Because the
	 * fields are public, other code may skip the accessors entirely.
	 */
	public String getZuopinMing() {
		return zuopinMing;
	}
	public void setZuopinMing(String zuopinMing) {
		this.zuopinMing = zuopinMing;
	}
	public String getZuopinLeixing() {
		return zuopinLeixing;
	}
	public void setZuopinLeixing(String zuopinLeixing) {
		this.zuopinLeixing = zuopinLeixing;
	}
	public String getYiShuJiaMing() {
		return yiShuJiaMing;
	}
	public void setYiShuJiaMing(String yiShuJiaMing) {
		this.yiShuJiaMing = yiShuJiaMing;
	}
	public String getFengGe() {
		return fengGe;
	}
	public void setFengGe(String fengGe) {
		this.fengGe = fengGe;
	}
	public String getCaiZhi() {
		return caiZhi;
	}
	public void setCaiZhi(String caiZhi) {
		this.caiZhi = caiZhi;
	}
	public String getTiCai() {
		return tiCai;
	}
	public void setTiCai(String tiCai) {
		this.tiCai = tiCai;
	}
	public String getChiCun() {
		return chiCun;
	}
	public void setChiCun(String chiCun) {
		this.chiCun = chiCun;
	}
	public String getBaiFangKongJian() {
		return baiFangKongJian;
	}
	public void setBaiFangKongJian(String baiFangKongJian) {
		this.baiFangKongJian = baiFangKongJian;
	}
	public String getXueShuFenLei() {
		return xueShuFenLei;
	}
	public void setXueShuFenLei(String xueShuFenLei) {
		this.xueShuFenLei = xueShuFenLei;
	}
	public String getChuangZuoShiJian() {
		return chuangZuoShiJian;
	}
	public void setChuangZuoShiJian(String chuangZuoShiJian) {
		this.chuangZuoShiJian = chuangZuoShiJian;
	}
	/**
	 * A static helper that returns the serialVersionUID constant, which is 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	@Override
	public String toString() {
		// Fields appear in declaration order, and a null field prints as null. For example, a
		// fresh bean starts as XiangXiBean [zuopinMing=null, zuopinLeixing=null, ...].
		return "XiangXiBean [zuopinMing=" + zuopinMing + ", zuopinLeixing="
				+ zuopinLeixing + ", yiShuJiaMing=" + yiShuJiaMing
				+ ", fengGe=" + fengGe + ", caiZhi=" + caiZhi + ", tiCai="
				+ tiCai + ", chiCun=" + chiCun + ", baiFangKongJian="
				+ baiFangKongJian + ", xueShuFenLei=" + xueShuFenLei
				+ ", chuangZuoShiJian=" + chuangZuoShiJian + "]";
	}

}
