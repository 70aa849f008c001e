/*
 * RecyclerView holder that looks up one item's image, title, summary and root views once, in the
 * constructor. YiShiYeAdapter then fills these fields on each bind without searching the view tree
 * again.
 */
package com.soltevik.android.homepage.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevik.android.R;

/**
 * 首页伊势野
 *
 */
class YishiYeViewHolder extends RecyclerView.ViewHolder {

    ImageView fragment_selection_yishiye_item_iv_show;
	TextView fragment_selection_yishiye_item_tv_title;
	TextView fragment_selection_yishiye_item_tv_content;
	RelativeLayout fragment_selection_yishiye_item_root;

    /**
     * findViewById returns null when the inflated layout lacks an id, so that field would stay
     * null.
     */
    public YishiYeViewHolder(View itemView) {
        super(itemView);
		fragment_selection_yishiye_item_iv_show = (ImageView) itemView.findViewById(R.id.fragment_selection_yishiye_item_iv_show);
		fragment_selection_yishiye_item_tv_title = (TextView) itemView.findViewById(R.id.fragment_selection_yishiye_item_tv_title);
		fragment_selection_yishiye_item_tv_content = (TextView) itemView.findViewById(R.id.fragment_selection_yishiye_item_tv_content);
		fragment_selection_yishiye_item_root = (RelativeLayout) itemView.findViewById(R.id.fragment_selection_yishiye_item_root);
    }
}
