/*
 * Holds four string lists, Area, Category, Style and Theme, with a getter and a setter for each
 * and a toString that prints them.
 */
package com.soltevik.android.api.entity.app_config;

import java.util.List;

public class ArtworkQueryParamsBean {
    /**
     * The fields are package-private, so code in this package can reach them without the
     * accessors.
     */
    List<String> Area;
    List<String> Category;
    List<String> Style;
    List<String> Theme;

    @Override
    public String toString() {
        return "ArtworkQueryParamsBean{" +
                "Area=" + Area +
                ", Category=" + Category +
                ", Style=" + Style +
                ", Theme=" + Theme +
                '}';
    }

    /**
     * Getters return the stored list itself, not a copy, so changes a caller makes show up in this
     * bean.
     */
    public List<String> getArea() {
        return Area;
    }

    public void setArea(List<String> area) {
        Area = area;
    }

    public List<String> getCategory() {
        return Category;
    }

    public void setCategory(List<String> category) {
        Category = category;
    }

    public List<String> getStyle() {
        return Style;
    }

    public void setStyle(List<String> style) {
        Style = style;
    }

    public List<String> getTheme() {
        return Theme;
    }

    public void setTheme(List<String> theme) {
        Theme = theme;
    }
}
