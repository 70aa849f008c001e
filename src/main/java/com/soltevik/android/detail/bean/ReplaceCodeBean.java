/*
 * Describes one replacement-coupon record: id, name, time strings, a minimum, a preview image,
 * three public flags, a face value, type strings and a selection flag. Eight fields are public and
 * five private, yet each has a getter and setter (is-prefixed for booleans) that only reads or
 * writes it. Selected is the one field toString leaves out, so logged entries do not show it.
 */
package com.soltevik.android.detail.bean;

import java.io.Serializable;

/**  
 * @ClassName: ReplaceCodeBean  
 * @Description: 替换券的实体类
 *          
*/
public class ReplaceCodeBean implements Serializable {
	public int Id;
	public String Name;
	/**
	 * ExpirationTime and StartTime stay raw strings; nothing here parses or compares them, so
	 * format handling belongs to the code that reads them.
	 */
	public String ExpirationTime;
	public double Minimum ;
	public String PreviewImg ;
	/**
	 * Used, CanUse and Superpositioned default to false and are set independently; no rule here
	 * keeps them consistent with each other.
	 */
	public boolean Used ;
	public boolean CanUse ;
	public boolean Superpositioned ;
	/**
	 * These private fields are reachable from outside only through their accessors, unlike the
	 * public ones above.
	 */
	private double FaceValue ;
	private String StartTime ;
	private String Types ;
	private String DisplayTypes ;
	private boolean Selected ;
	
	@Override
	public String toString() {
		return "ReplaceCodeBean{" +
				"Id=" + Id +
				", Name='" + Name + '\'' +
				", ExpirationTime='" + ExpirationTime + '\'' +
				", Minimum=" + Minimum +
				", PreviewImg='" + PreviewImg + '\'' +
				", Used=" + Used +
				", CanUse=" + CanUse +
				", Superpositioned=" + Superpositioned +
				", FaceValue=" + FaceValue +
				", StartTime='" + StartTime + '\'' +
				", Types='" + Types + '\'' +
				", DisplayTypes='" + DisplayTypes + '\'' +
				'}';
	}

	public boolean isCanUse() {
		return CanUse;
	}
	public void setCanUse(boolean canUse) {
		CanUse = canUse;
	}
	public boolean isSuperpositioned() {
		return Superpositioned;
	}
	public void setSuperpositioned(boolean superpositioned) {
		Superpositioned = superpositioned;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getExpirationTime() {
		return ExpirationTime;
	}
	public void setExpirationTime(String expirationTime) {
		ExpirationTime = expirationTime;
	}
	public double getMinimum() {
		return Minimum;
	}
	public void setMinimum(double minimum) {
		Minimum = minimum;
	}
	public String getPreviewImg() {
		return PreviewImg;
	}
	public void setPreviewImg(String previewImg) {
		PreviewImg = previewImg;
	}
	public boolean isUsed() {
		return Used;
	}
	public void setUsed(boolean used) {
		Used = used;
	}
	public double getFaceValue() {
		return FaceValue;
	}
	public void setFaceValue(double faceValue) {
		FaceValue = faceValue;
	}
	public String getStartTime() {
		return StartTime;
	}
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	public String getTypes() {
		return Types;
	}
	public void setTypes(String types) {
		Types = types;
	}
	public String getDisplayTypes() {
		return DisplayTypes;
	}
	public void setDisplayTypes(String displayTypes) {
		DisplayTypes = displayTypes;
	}
	public boolean isSelected() {
		return Selected;
	}
	public void setSelected(boolean selected) {
		Selected = selected;
	}

}
