/*
 * Represents one selectable option with text fields (DisplayName, Value, PreviewImgUrl, ImgUrl,
 * Name, ValueType) plus view state: the isChoosed flag, two int resource ids and a displayType
 * string. It is Serializable, so every field added must also be serializable; the current ones are
 * strings, ints and a boolean. Instances come from the no-argument constructor or from the
 * display-name and value constructor.
 */
package com.soltevik.android.api.entity.category;

import java.io.Serializable;

public class ParamsBean implements Serializable {

    private String DisplayName;
    private String Value;
    private String PreviewImgUrl;

    /**
     * Public and also reachable through isChoosed()/setChoosed(), so it can change without the
     * setter; it starts false.
     */
    public boolean isChoosed;

    /**
     * Both ids default to 0, which Android never assigns as a resource id, so a caller can test
     * for 0 before using them.
     */
    private int resourceId;

    private int selectResId;

    private String displayType;

    private String ImgUrl;

    private String Name;

    private String ValueType;

    @Override
    public String toString() {
        // Leaves out ImgUrl, Name and ValueType, so two options differing only in those print the
        // same.
        return "ParamsBean{" +
                "DisplayName='" + DisplayName + '\'' +
                ", Value='" + Value + '\'' +
                ", PreviewImgUrl='" + PreviewImgUrl + '\'' +
                ", isChoosed=" + isChoosed +
                ", resourceId=" + resourceId +
                ", selectResId=" + selectResId +
                ", displayType='" + displayType + '\'' +
                '}';
    }

    /**
     * Sets only the display name and value; the other strings stay null, isChoosed false and both
     * ids 0.
     */
    public ParamsBean(String displayName, String value) {
        DisplayName = displayName;
        Value = value;
    }

    public ParamsBean() {
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getPreviewImgUrl() {
        return PreviewImgUrl;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        PreviewImgUrl = previewImgUrl;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getSelectResId() {
        return selectResId;
    }

    public void setSelectResId(int selectResId) {
        this.selectResId = selectResId;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValueType() {
        return ValueType;
    }

    public void setValueType(String valueType) {
        ValueType = valueType;
    }
}
