/*
 * Describes a text-control section of the multi-type list by a Type string, a title, a summary and
 * a position, with the view type kept in BaseMultipleItem.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;

public class ControllerBean extends BaseMultipleItem implements Serializable {
    /**
     * Type : string
     * Index : int
     * Title : string
     * Summary : string
     */
    private String Type;
    private int Index;
    private String Title;
    private String Summary;

    /**
     * The itemType int sets the adapter view type, while the type String is stored separately in
     * Type; the two are unrelated.
     */
    public ControllerBean(int itemType, String type, int index, String title, String summary) {
        super(itemType,index);
        Type = type;
        Index = index;
        Title = title;
        Summary = summary;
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

    /**
     * This overloads the base setType(int): a String argument changes Type, and an int argument
     * changes the view type.
     */
    public void setType(String type) {
        Type = type;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }
}
