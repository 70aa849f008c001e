/*
 * Caches the views of one artwork cell, looked up once per inflated
 * fragment_selections_indexgroup_item so IndexGroupAdapter can fill them on each bind.
 */
package com.soltevik.android.homepage.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevik.android.R;

/**
 * 说明：首页第二级holder
 */

 class IndexGroupViewHolder extends RecyclerView.ViewHolder{
    /**
     * Whole cell; its click opens the artwork detail.
     */
    public RelativeLayout fragment_selections_indexgroup_root;
    /**
     * Receives the image that Glide loads.
     */
    public ImageView fragment_selections_indexgroup_iv_show;
    public TextView fragment_selections_indexgroup_tv_name;
    public TextView fragment_selections_indexgroup_tv_size;
    /**
     * Shows the price with a "￥" prefix.
     */
    public TextView fragment_selections_indexgroup_tv_price;
    /**
     * Shown for even positions and hidden for odd ones by IndexGroupAdapter.
     */
    public LinearLayout fragment_selections_indexgroup_white;
    public IndexGroupViewHolder(View itemView) {
        super(itemView);
        fragment_selections_indexgroup_iv_show= (ImageView) itemView.findViewById(R.id.fragment_selections_indexgroup_iv_show);
        fragment_selections_indexgroup_tv_name= (TextView) itemView.findViewById(R.id.fragment_selections_indexgroup_tv_name);
        fragment_selections_indexgroup_tv_size= (TextView) itemView.findViewById(R.id.fragment_selections_indexgroup_tv_size);
        fragment_selections_indexgroup_tv_price= (TextView) itemView.findViewById(R.id.fragment_selections_indexgroup_tv_price);
        fragment_selections_indexgroup_root= (RelativeLayout) itemView.findViewById(R.id.fragment_selections_indexgroup_root);
        fragment_selections_indexgroup_white= (LinearLayout) itemView.findViewById(R.id.fragment_selections_indexgroup_white);
    }
}
