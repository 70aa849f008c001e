/*
 * Base for the sections of the prints data: it stores an item type and an index for
 * MultiItemEntity-based lists. Subclasses override getIndex to return their own Index field.
 */
package com.soltevik.android.api.entity.prints;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class PrintMultipleItem implements MultiItemEntity, Serializable {

    /**
     * These values are a separate set from MulPrints' ITEM_ constants and overlap them
     * numerically, so the two sets should not be mixed.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_ADS = 2;
    public static final int TYPE_PRINTS = 3;
    public static final int TYPE_GOODS_PRINTS = 4;
    public static final int TYPE_ARTISTSTARS = 5;
    public static final int TYPE_GIF = 6;

    private int itemType;
    private int index_order;

    public PrintMultipleItem(int itemType, int index_order) {
        this.itemType = itemType;
        this.index_order = index_order;
    }

    public void setType(int itemType) {
        this.itemType = itemType;
    }

    public int getIndex() {
        return index_order;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
