/*
 * Wraps one row of a multi-type list for the BaseRecyclerViewAdapterHelper adapter, where
 * getItemType returns the code passed to the constructor (TITLE 0, BEAN 1, NO_DATA 2). The
 * constructor chosen decides the payload: a title, an ArtWorksBean, or neither; the other payload
 * stays null.
 */
package com.soltevik.android.api.entity.category;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltevik.android.home.bean.ArtWorksBean;

public class MulArtWorks implements MultiItemEntity {
    public static final int TITLE = 0;
    public static final int BEAN = 1;
    public static final int NO_DATA = 2;

    private int mItemType;
    private String title;
    private ArtWorksBean mWorksBean;

    /**
     * For rows with no payload, such as NO_DATA; getTitle and getWorksBean both return null.
     */
    public MulArtWorks(int itemType) {
        mItemType = itemType;
    }

    public MulArtWorks(String title, int itemType) {
        this.title = title;
        mItemType = itemType;
    }

    public MulArtWorks(ArtWorksBean worksBean, int itemType) {
        mWorksBean = worksBean;
        mItemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArtWorksBean getWorksBean() {
        return mWorksBean;
    }

    public void setWorksBean(ArtWorksBean worksBean) {
        mWorksBean = worksBean;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
