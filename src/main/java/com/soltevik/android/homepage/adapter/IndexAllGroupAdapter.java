/*
 * Feeds a RecyclerView with one row per artwork group. Each row shows the group name above a
 * nested two-column grid driven by its own IndexGroupAdapter. The grid starts with at most four
 * artworks, and tapping the row's "add" view loads the full list and hides that view. The expanded
 * state is not stored, so binding the row again shows four items and the "add" view again.
 */
package com.soltevik.android.homepage.adapter;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltevik.android.R;
import com.soltevik.android.homepage.bean.IndexFirstResBean;

import java.util.List;

/**
 * 说明：首页第一级适配器
 */

public class IndexAllGroupAdapter extends RecyclerView.Adapter<IndexAllViewHolder> {
    public Context mContext;
    public List<IndexFirstResBean> mList;
    /**
     * Reassigned on every bind, so it points to the adapter of the row bound last; click handlers
     * use their own captured copy.
     */
    public IndexGroupAdapter indexGroupAdapter;
    public int screen;

    public IndexAllGroupAdapter(Context mContext, int screeeW) {
        this.mContext = mContext;
        this.screen = screeeW;
    }

    public void setData(List<IndexFirstResBean> mList) {
        // Does not notify the RecyclerView, so callers must trigger a refresh after calling it.
        this.mList = mList;
    }

    @Override
    public IndexAllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_selection_seriliazbal_item, null);
        return new IndexAllViewHolder(view);


    }

    @Override
    public void onBindViewHolder(final IndexAllViewHolder holder, final int position) {
        holder.home_selection_seriliazble_item_title.setText(mList.get(position).getName());
        holder.home_selection_seriliazble_item_recyler.setLayoutManager(new GridLayoutManager(mContext, 2));
        indexGroupAdapter=new IndexGroupAdapter(mContext);
        holder.home_selection_seriliazble_item_recyler.setAdapter(indexGroupAdapter);
        // 最多先显示4个
        if (mList.get(position).getArtworks().size() >= 4) {
            indexGroupAdapter.setData(mList.get(position).getArtworks().subList(0,4));
        } else {
            indexGroupAdapter.setData(mList.get(position).getArtworks());
        }

        // Captured per row so the click expands this row's grid, not whatever indexGroupAdapter
        // points to later.
        final IndexGroupAdapter itemAdapter = indexGroupAdapter;
        holder.home_selection_seriliazble_item_ll_add.setVisibility(View.VISIBLE);
        holder.home_selection_seriliazble_item_ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAdapter.setData(mList.get(position).getArtworks());
                holder.home_selection_seriliazble_item_ll_add.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

}
