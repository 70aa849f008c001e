/*
 * Holds a card section built on NewMultipleItem: an action link, a title, a URL, a summary and a
 * list of Items entries. Values are set once through the constructor and exposed through getters
 * only.
 */
package com.soltevik.android.api.entity.find;

import com.soltevik.android.api.entity.find.findnew.NewMultipleItem;

import java.io.Serializable;
import java.util.List;

public class Cards extends NewMultipleItem implements Serializable {

    /**
     * ActionUrl : string
     * Index : int
     * Title : string
     * Url : string
     * Summary : string
     * Items : [{"Id":"int","ImgUrl":"string","Url":"string","WebUrl":"string","AppUrl":"string","Title":"string","Summary":"string"}]
     */

    private String ActionUrl;
    private int Index;
    private String Title;
    private String Url;
    private String Summary;
    /**
     * The field name Items matches its element type, so in expressions Items means this field,
     * while in declarations such as List<Items> it means the type.
     */
    private List<Items> Items;

    public Cards(int itemType,String actionUrl, int index, String title, String url, String summary, List<Items> items) {
        // The view type and index go to NewMultipleItem, and Index keeps its own copy, which
        // getIndex reads back.
        super(itemType,index);
        ActionUrl = actionUrl;
        Index = index;
        Title = title;
        Url = url;
        Summary = summary;
        Items = items;
    }

    public String getActionUrl() {
        return ActionUrl;
    }

    public int getIndex() {
        return Index;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }



    public String getSummary() {
        return Summary;
    }

    public List<Items> getItems() {
        return Items;
    }
}
