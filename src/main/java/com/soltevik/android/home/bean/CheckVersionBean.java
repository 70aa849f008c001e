/*
 * Carries an update check result: a download address and an int version, both printed by toString.
 */
package com.soltevik.android.home.bean;

import java.io.Serializable;

public class CheckVersionBean implements Serializable {

	/**
	 * 类用途:检查android应用更新时再具体的应用信息
	 */
	// 下载地址
	public String DownloadUrl;
	// 版本号
	public int Version;
	/**
	 * Fixed so Java serialization does not derive an id from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	public String getDownloadUrl() {
		return DownloadUrl;
	}

	public int getVersion() {
		return Version;
	}

	public void setDownloadUrl(String downloadUrl) {
		DownloadUrl = downloadUrl;
	}

	public void setVersion(int version) {
		Version = version;
	}

	@Override
	public String toString() {
		return "CheckVersionBean [DownloadUrl=" + DownloadUrl + ", Version="
				+ Version + "]";
	}

}
