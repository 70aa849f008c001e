/*
 * Binds each tag string to the tv_original_tag text of the item layout given at construction.
 * AiSearchLayout creates it with item_original_art_tag and shows it horizontally.
 */
package com.soltevik.android.view.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;

public class TagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TagsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String tag) {
        baseViewHolder.setText(R.id.tv_original_tag, tag);
    }
}
