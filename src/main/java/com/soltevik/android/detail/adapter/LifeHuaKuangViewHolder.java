/*
 * Caches the image and the surrounding RelativeLayout of one frame row for a RecyclerView. Both
 * are looked up once, when the holder is created, so binding code can reuse them without repeated
 * findViewById calls.
 */
package com.soltevik.android.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.R;

class LifeHuaKuangViewHolder extends RecyclerView.ViewHolder {
    public ImageView activity_detail_recycler_huakuang_iv;
    public RelativeLayout activity_detail_recycler_huakuang_rl;

    public LifeHuaKuangViewHolder(View itemView) {
        super(itemView);
        activity_detail_recycler_huakuang_iv = itemView.findViewById(R.id.activity_detail_recycler_huakuang_iv);
        activity_detail_recycler_huakuang_rl = itemView.findViewById(R.id.activity_detail_recycler_huakuang_rl);
    }
}
