package com.soltevik.android.detail.bean;

import java.io.Serializable;

/**
 * A recommended artwork as a pair: Key is its artwork id, Value its image URL.
 */
public class RecommendArtworksBean implements Serializable {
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
