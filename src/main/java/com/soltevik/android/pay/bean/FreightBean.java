/*
 * Serializable pair of an artwork id and an integer price, filled by fastjson from each element of
 * a freight reply's Body array.
 */
package com.soltevik.android.pay.bean;

import java.io.Serializable;

public class FreightBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public int ArtworkId;
	public int Prece;
	public int getArtworkId() {
		return ArtworkId;
	}
	public void setArtworkId(int artworkId) {
		this.ArtworkId = artworkId;
	}
	public int getPrece() {
		return Prece;
	}
	public void setPrece(int prece) {
		this.Prece = prece;
	}
	@Override
	public String toString() {
		return "FreightBean [ArtworkId=" + ArtworkId + ", Prece=" + Prece + "]";
	}
}
