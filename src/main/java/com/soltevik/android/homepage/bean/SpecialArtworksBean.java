package com.soltevik.android.homepage.bean;

import java.io.Serializable;

/**
 * One artwork of a subject: Key is the artwork id, Value its picture address.
 */
public class SpecialArtworksBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public int Key;
	public String Value;

	public int getKey() {
		return Key;
	}

	public String getValue() {
		return Value;
	}
}
