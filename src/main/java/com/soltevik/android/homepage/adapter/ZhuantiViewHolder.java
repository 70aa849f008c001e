/*
 * RecyclerView holder that looks up an item's LinearLayout and its image view once, when it is
 * built.
 */
package com.soltevik.android.homepage.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltevik.android.R;

/**
 * 专题viewholder
 *
 */
class ZhuantiViewHolder extends RecyclerView.ViewHolder {

    LinearLayout fragment_selection_zhuanti_ll;
    public ImageView fragment_selection_zhuanti_ll_iv_show;

    public ZhuantiViewHolder(View itemView) {
        super(itemView);

        // findViewById returns null when the layout lacks one of these ids.
        fragment_selection_zhuanti_ll = (LinearLayout) itemView.findViewById(R.id.fragment_selection_zhuanti_ll);
        fragment_selection_zhuanti_ll_iv_show = (ImageView) itemView.findViewById(R.id.fragment_selection_zhuanti_ll_iv_show);
    }
}
