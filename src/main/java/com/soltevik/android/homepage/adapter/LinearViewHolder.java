/*
 * Caches the one ImageView of a row, activity_detail_recycler_item_img, so binding code can set
 * its image without another findViewById lookup.
 */
package com.soltevik.android.homepage.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;

 class LinearViewHolder extends RecyclerView.ViewHolder{
    public ImageView activity_detail_recycler_item_img;
    public LinearViewHolder(View itemView) {
        super(itemView);
        activity_detail_recycler_item_img= (ImageView) itemView.findViewById(R.id.activity_detail_recycler_item_img);
    }
}
