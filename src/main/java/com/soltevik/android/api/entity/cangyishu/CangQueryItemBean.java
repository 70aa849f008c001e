/*
 * Holds one selectable value within a query group: the label that is shown and its Value string.
 * isChoosed is a selection flag kept beside them. The field and its getter share the name
 * isChoosed, which Java allows because one is a field and the other a method. toString prints all
 * three fields.
 */
package com.soltevik.android.api.entity.cangyishu;

import java.io.Serializable;

public class CangQueryItemBean implements Serializable {

    public String DisplayName;
    public String Value;
    public boolean isChoosed;

    @Override
    public String toString() {
        return "CangQueryItemBean{" +
                "DisplayName='" + DisplayName + '\'' +
                ", Value='" + Value + '\'' +
                ", isChoosed=" + isChoosed +
                '}';
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
