/*
 * Describes one activity section as a NewMultipleItem, so it can sit in the same list as other
 * NewMultipleItem kinds. A section holds two URL strings, a title, a summary, an index and a list
 * of Items. The constructor passes id and index up to NewMultipleItem and also keeps index in its
 * own field, which the overriding getIndex returns. IsEnable is the only field the constructor
 * does not set.
 */
package com.soltevik.android.api.entity.find;

import com.soltevik.android.api.entity.find.findnew.NewMultipleItem;

import java.io.Serializable;
import java.util.List;

public class ActivityZone extends NewMultipleItem implements Serializable {
    private String ActionUrl;
    private int Index;
    private String Title;
    private String Url;
    /**
     * A Boolean object, not a boolean: it stays null until setEnable is called, so unboxing
     * getEnable() straight into a boolean would throw NullPointerException.
     */
    private Boolean IsEnable;
    private String Summary;
    private List<Items> Items;

    public ActivityZone(int id, String actionUrl, int index, String title, String url, String summary, List<com.soltevik.android.api.entity.find.Items> items) {
        super(id,index);
        ActionUrl = actionUrl;
        Index = index;
        Title = title;
        Url = url;
        Summary = summary;
        Items = items;
    }

    @Override
    public String toString() {
        return "ActivityZone{" +
                "ActionUrl='" + ActionUrl + '\'' +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Url='" + Url + '\'' +
                ", IsEnable=" + IsEnable +
                ", Summary='" + Summary + '\'' +
                ", Items=" + Items +
                '}';
    }

    public String getActionUrl() {
        return ActionUrl;
    }

    public void setActionUrl(String actionUrl) {
        ActionUrl = actionUrl;
    }

    /**
     * Overrides NewMultipleItem's getIndex, so code holding the base type reads this class's
     * Index. After setIndex, that can differ from the value first given to super.
     */
    @Override
    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    /**
     * getTitle, setTitle and getSummary override the NewMultipleItem versions and use this class's
     * own Title and Summary fields.
     */
    @Override
    public String getTitle() {
        return Title;
    }

    @Override
    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public List<com.soltevik.android.api.entity.find.Items> getItems() {
        return Items;
    }

    public void setItems(List<com.soltevik.android.api.entity.find.Items> items) {
        Items = items;
    }

    public Boolean getEnable() {
        return IsEnable;
    }

    public void setEnable(Boolean enable) {
        IsEnable = enable;
    }
}
