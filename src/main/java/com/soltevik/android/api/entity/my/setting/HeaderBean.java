/*
 * Holds the same five avatar fields as DefaultAvatarBean, but as public fields with matching
 * accessors, so callers may set them directly or through the setters.
 */
package com.soltevik.android.api.entity.my.setting;

import java.io.Serializable;

public class HeaderBean  implements Serializable{
	
	/**
	 * Fixing the serial version at 1 lets serialized copies still load after compatible edits to
	 * the class, while changing it makes older copies fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
//	"Name": "名字",
//	"EnglishName": "字母缩写",
//	"Born2Die": "1988-1999",
//	"Profile": "这里是简介这里是简介这里是简介这里是简介这里是简介"
	
	public String ImgUrl;
	public String Name;
	public String EnglishName;
	public String Born2Die;
	public String Profile;
	public String getImgUrl() {
		return ImgUrl;
	}
	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getEnglishName() {
		return EnglishName;
	}
	public void setEnglishName(String englishName) {
		EnglishName = englishName;
	}
	public String getBorn2Die() {
		return Born2Die;
	}
	public void setBorn2Die(String born2Die) {
		Born2Die = born2Die;
	}
	public String getProfile() {
		return Profile;
	}
	public void setProfile(String profile) {
		Profile = profile;
	}
	@Override
	public String toString() {
		return "HeaderBean [ImgUrl=" + ImgUrl + ", Name=" + Name
				+ ", EnglishName=" + EnglishName + ", Born2Die=" + Born2Die
				+ ", Profile=" + Profile + "]";
	}
	
}
