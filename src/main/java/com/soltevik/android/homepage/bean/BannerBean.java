package com.soltevik.android.homepage.bean;

import java.io.Serializable;

/**
 * One home banner: its picture, the name shown under it and the link it opens.
 */
public class BannerBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String Name;
	public String ImgUrl;
	public String Url;

	public String getUrl() {
		return Url;
	}
}
