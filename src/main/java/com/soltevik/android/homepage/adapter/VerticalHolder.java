/*
 * A RecyclerView view holder that only wraps its item view and keeps no child views.
 */
package com.soltevik.android.homepage.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

class VerticalHolder extends RecyclerView.ViewHolder {

    public VerticalHolder(View itemView) {
        super(itemView);
    }
}
