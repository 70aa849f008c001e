/*
 * Models one row for a multi-type list adapter. A row is either a title text or a ReplaceCodeBean,
 * and the three constants name the row types.
 */
package com.soltevik.android.api.entity.vouchers;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltevik.android.detail.bean.ReplaceCodeBean;

public class MulVouchersBean implements MultiItemEntity {
    public static final int TITLE = 0;
    public static final int ITEM = 1;
    public static final int ITEM_FREIGHT = 2;
    private String title;
    private ReplaceCodeBean mReplaceCodeBean;
    /**
     * Has no setter, so a row's type is fixed when it is built.
     */
    private int itemType;

    /**
     * Leaves the code bean null. Nothing checks itemType against the constructor chosen, so the
     * caller must pair them.
     */
    public MulVouchersBean(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    /**
     * Leaves title null, so a row built here returns null from getTitle.
     */
    public MulVouchersBean(int itemType, ReplaceCodeBean replaceCodeBean) {
        this.itemType = itemType;
        mReplaceCodeBean = replaceCodeBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ReplaceCodeBean getReplaceCodeBean() {
        return mReplaceCodeBean;
    }

    public void setReplaceCodeBean(ReplaceCodeBean replaceCodeBean) {
        mReplaceCodeBean = replaceCodeBean;
    }

    /**
     * The adapter reads this to pick the layout for the row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

}
