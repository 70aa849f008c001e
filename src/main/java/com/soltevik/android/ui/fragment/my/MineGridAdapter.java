/*
 * Fills grid cells for WoDeFragment items with a title and an icon loaded through Glide. Items
 * whose title is empty render as blank cells.
 */
package com.soltevik.android.ui.fragment.my;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.home.fragment.WoDeFragment;

public class MineGridAdapter extends BaseQuickAdapter<WoDeFragment.GridItemDate, BaseViewHolder> {


    public MineGridAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WoDeFragment.GridItemDate item) {
        String title = item.getTitle();
        // A null or empty title marks a blank cell, and its icon is never requested.
        if (!TextUtils.isEmpty(title)) {
            helper.setText(R.id.fragment_wode_item_tv, title);
            Glide.with(getContext()).load(item.getIcon()).into((ImageView) helper.getView(R.id.fragment_wode_item_iv));
        } else {
            helper.setText(R.id.fragment_wode_item_tv, "");
            // Cancels any Glide load still bound to this recycled view and drops its drawable, so
            // the cell doesn't show an earlier item's icon.
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.fragment_wode_item_iv));
            helper.setImageDrawable(R.id.fragment_wode_item_iv, null);
        }
    }

}
