package com.soltevik.android.homepage.bean;

import java.io.Serializable;

/**
 * One artwork of a special: Key is the artwork id, Value its picture.
 */
public class SpecialArtworksBean implements Serializable {

    public int Key;
    public String Value;

    public int getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }
}
