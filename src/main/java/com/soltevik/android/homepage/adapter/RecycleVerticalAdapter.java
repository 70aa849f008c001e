/*
 * Reports zero items, so RecyclerView has nothing to bind; onCreateViewHolder returns null and
 * onBindViewHolder does nothing.
 */
package com.soltevik.android.homepage.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

public class RecycleVerticalAdapter extends RecyclerView.Adapter<VerticalHolder> {

    @Override
    public VerticalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(VerticalHolder holder, int position) {
    }


    @Override
    public int getItemCount() {
        return 0;
    }
}
