/*
 * Describes an available Android release: download link, version code and version number as text,
 * a forced-update flag and lines of release notes. It declares no serialVersionUID, so Java
 * serialization computes one from the class shape and any field change alters it.
 */
package com.soltevik.android.home.bean;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 类用途:android新版本的信息
 */
public class NewVersionBean implements Serializable {
    
	public String DownloadUrl;
	/**
	 * A String here, unlike the int Version in CheckVersionBean, so a numeric comparison needs
	 * parsing first.
	 */
	public String VersionCode;
	public String VersionNum;
	public boolean IsForceUpdate;
	public String[] Content;

	public String getDownloadUrl() {
		return DownloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		DownloadUrl = downloadUrl;
	}

	public String getVersionCode() {
		return VersionCode;
	}

	public void setVersionCode(String versionCode) {
		VersionCode = versionCode;
	}

	public String getVersionNum() {
		return VersionNum;
	}

	public void setVersionNum(String versionNum) {
		VersionNum = versionNum;
	}

	/**
	 * Returns the array itself, so writes into it change this bean.
	 */
	public String[] getContent() {
		return Content;
	}

	public void setContent(String[] content) {
		Content = content;
	}

	public boolean isForceUpdate() {
		return IsForceUpdate;
	}

	public void setForceUpdate(boolean forceUpdate) {
		IsForceUpdate = forceUpdate;
	}

	@Override
	public String toString() {
		// Arrays.toString prints each line of Content, or "null" when the array is null.
		return "NewVersionBean{" +
				"DownloadUrl='" + DownloadUrl + '\'' +
				", VersionCode='" + VersionCode + '\'' +
				", VersionNum='" + VersionNum + '\'' +
				", IsForceUpdate=" + IsForceUpdate +
				", Content=" + Arrays.toString(Content) +
				'}';
	}


}
