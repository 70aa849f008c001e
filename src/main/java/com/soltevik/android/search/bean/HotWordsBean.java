package com.soltevik.android.search.bean;

import java.io.Serializable;

/**
 * A hot search word. Only one of the filter fields is set; the search screen sends that one
 * as its query parameter.
 */
public class HotWordsBean implements Serializable {

    public String Keyword;
    public String Area;
    public String Color;
    public String Shape;
    public String Style;
    public String Theme;
    public String Category;

    public String getKeyword() {
        return Keyword;
    }

    public String getArea() {
        return Area;
    }

    public String getColor() {
        return Color;
    }

    public String getShape() {
        return Shape;
    }

    public String getStyle() {
        return Style;
    }

    public String getTheme() {
        return Theme;
    }

    public String getCategory() {
        return Category;
    }
}
