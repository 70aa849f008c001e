/*
 * Holds one menu entry: an id, a name, several link variants, an image link, a title, a subtitle
 * and an enabled flag. Fields are public alongside getters and setters. The type is not a list
 * item itself; MenuListBean groups these entries.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;

public class MenuBean implements Serializable {
	/**
	 * id : int
	 * Name : string
	 * Url : string
	 * AppUrl : string
	 * MobileUrl : string
	 * ImgUrl : string
	 * Title : string
	 * Subtitle : string
	 * Enable : true
	 */
	public int id;
	public String Name;
	public String Url;
	public String AppUrl;
	public String MobileUrl;
	public String ImgUrl;
	public String Title;
	public String Subtitle;
	/**
	 * isEnable returns false for an entry whose flag was never set.
	 */
	public boolean Enable;

	@Override
	public String toString() {
		return "MenuBean{" +
				"id=" + id +
				", Name='" + Name + '\'' +
				", Url='" + Url + '\'' +
				", AppUrl='" + AppUrl + '\'' +
				", MobileUrl='" + MobileUrl + '\'' +
				", ImgUrl='" + ImgUrl + '\'' +
				", Title='" + Title + '\'' +
				", Subtitle='" + Subtitle + '\'' +
				", Enable=" + Enable +
				'}';
	}

	/**
	 * AppUrl and MobileUrl are extra link fields besides Url, and nothing here picks between them.
	 */
	public String getAppUrl() {
		return AppUrl;
	}

	public void setAppUrl(String appUrl) {
		AppUrl = appUrl;
	}

	public String getMobileUrl() {
		return MobileUrl;
	}

	public void setMobileUrl(String mobileUrl) {
		MobileUrl = mobileUrl;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getSubtitle() {
		return Subtitle;
	}

	public void setSubtitle(String subtitle) {
		Subtitle = subtitle;
	}

	public boolean isEnable() {
		return Enable;
	}

	public void setEnable(boolean enable) {
		Enable = enable;
	}
}
