/*
 * Serializable pairing of a type string with a list of ArtWorksBean.
 */
package com.soltevik.android.homepage.bean;

import com.soltevik.android.home.bean.ArtWorksBean;

import java.io.Serializable;
import java.util.List;

/**
 * 作品
 */
public class NewWorksBean implements Serializable {

	public String type;
	public List<ArtWorksBean> newWorksBeans;

	@Override
	public String toString() {
		return "NewWorksBean [newWorksBeans=" + newWorksBeans + ", type="
				+ type + "]";
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<ArtWorksBean> getNewWorksBeans() {
		return newWorksBeans;
	}

	public void setNewWorksBeans(List<ArtWorksBean> newWorksBeans) {
		this.newWorksBeans = newWorksBeans;
	}

	private static final long serialVersionUID = 1L;

	/**
	 * Static accessor for the fixed serialization id.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
