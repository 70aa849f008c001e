/*
 * Holds one voucher record: an id, a name, start and expiration times kept as raw strings, two
 * integer amounts, a preview image link, three status flags and two type strings. It has only the
 * implicit no-argument constructor, so every field starts at its default. It is filled through
 * setters or by reflection, and it can be serialized.
 */
package com.soltevik.android.api.entity.vouchers;

import java.io.Serializable;

public class VipVoucherBean implements Serializable {

    private int Id;
    private String Name;
    /**
     * Kept as an unparsed String, like StartTime. Any comparison needs the caller to parse it
     * first.
     */
    private String ExpirationTime;
    private int Minimum;
    private String PreviewImg;
    /**
     * The three flags start false, so an instance that was never filled reads as not used, not
     * usable and not superpositioned.
     */
    private boolean Used;
    private boolean CanUse;
    private boolean Superpositioned;
    /**
     * Held as a whole int, the same as Minimum.
     */
    private int FaceValue;
    private String StartTime;
    private String Types;
    private String DisplayTypes;

    /**
     * Includes all twelve fields. String fields are quoted, so a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "VipVoucherBean{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", ExpirationTime='" + ExpirationTime + '\'' +
                ", Minimum=" + Minimum +
                ", PreviewImg='" + PreviewImg + '\'' +
                ", Used=" + Used +
                ", CanUse=" + CanUse +
                ", Superpositioned=" + Superpositioned +
                ", FaceValue=" + FaceValue +
                ", StartTime='" + StartTime + '\'' +
                ", Types='" + Types + '\'' +
                ", DisplayTypes='" + DisplayTypes + '\'' +
                '}';
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getExpirationTime() {
        return ExpirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        ExpirationTime = expirationTime;
    }

    public int getMinimum() {
        return Minimum;
    }

    public void setMinimum(int minimum) {
        Minimum = minimum;
    }

    public String getPreviewImg() {
        return PreviewImg;
    }

    public void setPreviewImg(String previewImg) {
        PreviewImg = previewImg;
    }

    public boolean isUsed() {
        return Used;
    }

    public void setUsed(boolean used) {
        Used = used;
    }

    /**
     * Set on its own, with nothing here linking it to Used.
     */
    public boolean isCanUse() {
        return CanUse;
    }

    public void setCanUse(boolean canUse) {
        CanUse = canUse;
    }

    public boolean isSuperpositioned() {
        return Superpositioned;
    }

    public void setSuperpositioned(boolean superpositioned) {
        Superpositioned = superpositioned;
    }

    public int getFaceValue() {
        return FaceValue;
    }

    public void setFaceValue(int faceValue) {
        FaceValue = faceValue;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String types) {
        Types = types;
    }

    public String getDisplayTypes() {
        return DisplayTypes;
    }

    public void setDisplayTypes(String displayTypes) {
        DisplayTypes = displayTypes;
    }
}
