/*
 * Describes one controller entry of the home page, with a string Type, a title, a summary and a
 * position, and can also serve as a list row through BaseMultipleItem.
 */
package com.soltevik.android.api.entity;

import java.io.Serializable;

public class ControllerBean extends BaseMultipleItem implements Serializable {
    /**
     * A string from the data, separate from the int item type held by the base, so setType(String)
     * here overloads the base setType(int) rather than replacing it.
     */
    private String Type;
    /**
     * getIndex returns this copy, not the base one.
     */
    private int Index;
    private String Title;
    private String Summary;

    public ControllerBean(int type, String Type, int Index, String Title, String Summary) {
        super(type, Index);
        this.Type = Type;
        this.Index = Index;
        this.Title = Title;
        this.Summary = Summary;
    }

    @Override
    public String toString() {
        return "ControllerBean{" +
                "Type='" + Type + '\'' +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                '}';
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    @Override
    public int getIndex() {
        return Index;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }
}
