/*
 * Holds image suffix strings for four sizes, larger, medium, small and smaller, each at 1x, 2x and
 * 3x, plus one list_1x value: thirteen fields in all. Each field has a plain getter and setter.
 */
package com.soltevik.android.api.entity.app_config;

public class ImgSuffixBean {

    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters; all start as null.
     */
    String larger_1x;
    String larger_2x;
    String larger_3x;
    String medium_1x;
    String medium_2x;
    String medium_3x;
    String small_1x;
    String small_2x;
    String small_3x;
    String smaller_1x;
    String smaller_2x;
    String smaller_3x;
    /**
     * list_1x has only a 1x variant, unlike the four size groups.
     */
    String list_1x;

    /**
     * The larger_1x getter sits ahead of toString and its setter follows it; the other accessors
     * come in field order.
     */
    public String getLarger_1x() {
        return larger_1x;
    }

    @Override
    public String toString() {
        // Each value is wrapped in quotes, so an unset suffix prints with quotes around null, for
        // example larger_1x='null'.
        return "ImgSuffixBean{" +
                "larger_1x='" + larger_1x + '\'' +
                ", larger_2x='" + larger_2x + '\'' +
                ", larger_3x='" + larger_3x + '\'' +
                ", medium_1x='" + medium_1x + '\'' +
                ", medium_2x='" + medium_2x + '\'' +
                ", medium_3x='" + medium_3x + '\'' +
                ", small_1x='" + small_1x + '\'' +
                ", small_2x='" + small_2x + '\'' +
                ", small_3x='" + small_3x + '\'' +
                ", smaller_1x='" + smaller_1x + '\'' +
                ", smaller_2x='" + smaller_2x + '\'' +
                ", smaller_3x='" + smaller_3x + '\'' +
                '}';
    }

    /**
     * Setters store the given string as is; nothing checks for null or empty values.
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

    public String getList_1x() {
        return list_1x;
    }

    public void setList_1x(String list_1x) {
        this.list_1x = list_1x;
    }
}
