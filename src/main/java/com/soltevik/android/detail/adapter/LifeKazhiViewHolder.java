/*
 * Caches the single text view of one RecyclerView row, looked up once when the holder is created.
 */
package com.soltevik.android.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.R;

class LifeKazhiViewHolder extends RecyclerView.ViewHolder {
    public TextView activity_detail_recycler_kazhi_tv;

    public LifeKazhiViewHolder(View itemView) {
        super(itemView);
        activity_detail_recycler_kazhi_tv = itemView.findViewById(R.id.activity_detail_recycler_kazhi_tv);
    }
}
