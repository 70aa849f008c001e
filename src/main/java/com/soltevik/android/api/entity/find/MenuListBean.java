/*
 * Groups a list of MenuBean entries with a title, a summary and a position into one menu section
 * of the multi-type list. The view type and position are passed to BaseMultipleItem.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;
import java.util.List;

public class MenuListBean extends BaseMultipleItem implements Serializable {
    /**
     * Menus : [{"id":"int","Name":"string","Url":"string","ImgUrl":"string","Title":"string","Subtitle":"string","Enable":true}]
     * Index : int
     * Title : string
     * Summary : string
     */
    public List<MenuBean> Menus;
    public int Index;
    public String Title;
    public String Summary;

    /**
     * Mind the order: index comes before menus. The list is stored as given, so later changes the
     * caller makes to it show here.
     */
    public MenuListBean(int itemType,int index, List<MenuBean> menus, String title, String summary) {
        super(itemType,index);
        Index=index;
        Menus = menus;
        Title = title;
        Summary = summary;
    }
    @Override
    public String toString() {
        // Menus prints through List.toString, which nests each MenuBean's own dump.
        return "MenuListBean{" +
                "Menus=" + Menus +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                '}';
    }

    public List<MenuBean> getMenus() {
        return Menus;
    }

    public void setMenus(List<MenuBean> menus) {
        Menus = menus;
    }



    /**
     * Overrides the base getIndex with the public Index field, which either a direct write or
     * setIndex can change.
     */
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
