/*
 * Groups history entries under one date. Date keeps the day as an unparsed string, like the sample
 * beside it, and Artworks holds the HistoryItemBean records nested under that date in the JSON.
 */
package com.soltevik.android.my.collect.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryBean implements Serializable{
	public String Date;//2017-08-01
	public List<HistoryItemBean> Artworks;

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		Date = date;
	}

	public List<HistoryItemBean> getArtworks() {
		return Artworks;
	}

	public void setArtworks(List<HistoryItemBean> artworks) {
		Artworks = artworks;
	}

	@Override
	public String toString() {
		return "HistoryBean{" +
				"Date='" + Date + '\'' +
				", Artworks=" + Artworks +
				'}';
	}
}
