/*
 * Looks up a row's thumbnail ImageView and its surrounding RelativeLayout once, when the holder is
 * created, so LifeSceneAdapter can resize and colour them on each bind without searching the view
 * tree again.
 */
package com.soltevik.android.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.R;

class LifeViewHolder extends RecyclerView.ViewHolder {
    public ImageView activity_detail_recycler_item_img;
    public RelativeLayout activity_detail_recycler_item_rl;

    public LifeViewHolder(View itemView) {
        super(itemView);
        activity_detail_recycler_item_img = (ImageView) itemView.findViewById(R.id.activity_detail_recycler_item_img);
        activity_detail_recycler_item_rl = (RelativeLayout) itemView.findViewById(R.id.activity_detail_recycler_item_rl);
    }
}
