/*
 * Marks a list footer entry that has only a view type and a position. Both go to BaseMultipleItem,
 * and the position is also kept in Index.
 */
package com.soltevik.android.api.entity.find;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class FootBean extends BaseMultipleItem implements Serializable, MultiItemEntity {
    private int Index;

    public FootBean(int itemType, int index){
        super(itemType, index);
        Index=index;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }
}
