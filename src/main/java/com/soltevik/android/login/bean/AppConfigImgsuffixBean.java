/*
 * Holds twelve image-name suffix strings, one for each pair of a size tier (larger, medium, small,
 * smaller) and a scale (1x, 2x, 3x). Every field is public and has a plain getter and setter with
 * no checks. toString prints all twelve values.
 */
package com.soltevik.android.login.bean;

import java.io.Serializable;

public class AppConfigImgsuffixBean implements Serializable {

    /**
     * Fixed at 1. Changing it makes previously serialized instances unreadable, because
     * deserialization then throws InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Field names follow the pattern tier_scale. For example, medium_2x is the medium tier at 2x
     * scale. All twelve fields are null until set.
     */
    public String larger_1x;
    public String larger_2x;
    public String larger_3x;
    public String medium_1x;
    public String medium_2x;
    public String medium_3x;
    public String small_1x;
    public String small_2x;
    public String small_3x;
    public String smaller_1x;
    public String smaller_2x;
    public String smaller_3x;

    /**
     * Getters return the stored string unchanged; they add no fallback to another tier or scale
     * when a value is null.
     */
    public String getLarger_1x() {
        return larger_1x;
    }

    /**
     * Setters accept any value, including null, which clears the suffix.
     */
    public void setLarger_1x(String larger_1x) {
        this.larger_1x = larger_1x;
    }

    public String getLarger_2x() {
        return larger_2x;
    }

    public void setLarger_2x(String larger_2x) {
        this.larger_2x = larger_2x;
    }

    public String getLarger_3x() {
        return larger_3x;
    }

    public void setLarger_3x(String larger_3x) {
        this.larger_3x = larger_3x;
    }

    public String getMedium_1x() {
        return medium_1x;
    }

    public void setMedium_1x(String medium_1x) {
        this.medium_1x = medium_1x;
    }

    public String getMedium_2x() {
        return medium_2x;
    }

    public void setMedium_2x(String medium_2x) {
        this.medium_2x = medium_2x;
    }

    public String getMedium_3x() {
        return medium_3x;
    }

    public void setMedium_3x(String medium_3x) {
        this.medium_3x = medium_3x;
    }

    public String getSmall_1x() {
        return small_1x;
    }

    public void setSmall_1x(String small_1x) {
        this.small_1x = small_1x;
    }

    public String getSmall_2x() {
        return small_2x;
    }

    public void setSmall_2x(String small_2x) {
        this.small_2x = small_2x;
    }

    public String getSmall_3x() {
        return small_3x;
    }

    public void setSmall_3x(String small_3x) {
        this.small_3x = small_3x;
    }

    public String getSmaller_1x() {
        return smaller_1x;
    }

    public void setSmaller_1x(String smaller_1x) {
        this.smaller_1x = smaller_1x;
    }

    public String getSmaller_2x() {
        return smaller_2x;
    }

    public void setSmaller_2x(String smaller_2x) {
        this.smaller_2x = smaller_2x;
    }

    public String getSmaller_3x() {
        return smaller_3x;
    }

    public void setSmaller_3x(String smaller_3x) {
        this.smaller_3x = smaller_3x;
    }

    /**
     * Static accessor that returns the fixed constant 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        // Prints the tiers in the order larger, medium, small, smaller, and within each tier from
        // 1x to 3x; an unset field prints as null.
        return "AppConfigImgsuffixBean [larger_1x=" + larger_1x + ", larger_2x=" + larger_2x + ", larger_3x="
                + larger_3x + ", medium_1x=" + medium_1x + ", medium_2x=" + medium_2x + ", medium_3x=" + medium_3x
                + ", small_1x=" + small_1x + ", small_2x=" + small_2x + ", small_3x=" + small_3x + ", smaller_1x="
                + smaller_1x + ", smaller_2x=" + smaller_2x + ", smaller_3x=" + smaller_3x + "]";
    }
}
