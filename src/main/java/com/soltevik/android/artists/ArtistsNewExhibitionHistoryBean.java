/*
 * Holds one exhibition-history row: Key is the text to show, and Value picks its style in
 * ArtistsNewExhitionAdapter, true for a dot row, false for a line or blank spacer row.
 */
package com.soltevik.android.artists;

import java.io.Serializable;

/**
 * 艺术家首页新的展览历史
 */

public class ArtistsNewExhibitionHistoryBean implements Serializable {
    public String Key;
    public boolean Value;

    @Override
    public String toString() {
        return "ArtistsNewExhibitionHistoryBean{" +
                "Key='" + Key + '\'' +
                ", Value=" + Value +
                '}';
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public boolean isValue() {
        return Value;
    }

    public void setValue(boolean value) {
        Value = value;
    }
}
