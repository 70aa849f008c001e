/*
 * Serializable pair of two strings, Key and Value, with public fields and matching accessors.
 * toString wraps both values in quotes, so a missing value prints as 'null'.
 */
package com.soltevik.android.detail.bean;

import java.io.Serializable;

public class DecorationImgsBean implements Serializable {
    public String Key;
    public String Value;

    @Override
    public String toString() {
        return "DecorationImgsBean{" +
                "Key='" + Key + '\'' +
                ", Value='" + Value + '\'' +
                '}';
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
