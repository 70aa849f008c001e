/*
 * Lists artwork groups through a ListView-style adapter, using the same row layout and nested
 * IndexGroupAdapter grid as IndexAllGroupAdapter. Unlike that adapter, it remembers expanded rows
 * in cPosition, so a recycled or redrawn row keeps its full list. getView asks getCurrentList
 * which items to show. The "add" click marks the row, loads every artwork and informs an optional
 * onAddMoreListener.
 */
package com.soltevik.android.homepage.adapter;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.homepage.bean.IndexFirstBean;
import com.soltevik.android.homepage.bean.IndexFirstResBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：首页第一级
 */

public class IndexListAllAdapter extends BaseAdapter {
    public Context mContext;
    public List<IndexFirstResBean> mList;
    /**
     * Holds each expanded row as its position followed by "yw", e.g. "3yw" for row 3; setData does
     * not clear it, so a marked position stays expanded for a new list.
     */
    public List<String> cPosition = new ArrayList<>();

    public IndexListAllAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<IndexFirstResBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Expects setData to have been called; positions index straight into mList.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        IndexViewHolder holder;
        // Inflates and looks up views only for a fresh row; a recycled convertView brings its
        // holder back through the tag.
        if (convertView == null) {
            holder = new IndexViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_selection_seriliazbal_item, null);
            holder.home_selection_seriliazble_item_ll_add = (LinearLayout) convertView.findViewById(R.id.home_selection_seriliazble_item_ll_add);
            holder.home_selection_seriliazble_item_recyler = (RecyclerView) convertView.findViewById(R.id.home_selection_seriliazble_item_recyler);
            holder.home_selection_seriliazble_item_root = (LinearLayout) convertView.findViewById(R.id.home_selection_seriliazble_item_root);
            holder.home_selection_seriliazble_item_title = (TextView) convertView.findViewById(R.id.home_selection_seriliazble_item_title);
            convertView.setTag(holder);
        } else {
            holder = (IndexViewHolder) convertView.getTag();
        }
        holder.home_selection_seriliazble_item_title.setTextSize(14);
        holder.home_selection_seriliazble_item_title.setText(mList.get(position).getName());
        holder.home_selection_seriliazble_item_recyler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // A new grid adapter is made on each getView call, so the click handler below always works
        // on the one attached to this row.
        final IndexGroupAdapter indexGroupAdapter = new IndexGroupAdapter(mContext);
        holder.home_selection_seriliazble_item_recyler.setAdapter(indexGroupAdapter);
        indexGroupAdapter.setData(getCurrentList(position));
        // Hides the "add" view for rows already expanded, since a recycled view may carry either
        // state.
        holder.home_selection_seriliazble_item_ll_add.setVisibility(cPosition.contains(position + "yw") ? View.GONE : View.VISIBLE);

        final IndexViewHolder finalHolder = holder;
        holder.home_selection_seriliazble_item_ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indexGroupAdapter.setData(mList.get(position).getArtworks());
                finalHolder.home_selection_seriliazble_item_ll_add.setVisibility(View.GONE);
                // Marking the row lets getCurrentList return the full list when the row is drawn
                // again.
                cPosition.add(position + "yw");
                if (listener != null) {
                    listener.onAddMoreList();
                }
            }
        });

        return convertView;
    }

    /**
     * Returns the full list for an expanded row. Otherwise it returns the first four of a group
     * with 4 or more (6 artworks gives items 0 to 3), or the whole group when smaller.
     */
    public List<IndexFirstBean> getCurrentList(int position) {
        if (cPosition.contains(position + "yw")) {
            return mList.get(position).getArtworks();
        } else if (mList.get(position).getArtworks().size() >= 4) {
            return mList.get(position).getArtworks().subList(0, 4);

        }
        return mList.get(position).getArtworks();
    }

    onAddMoreListener listener;

    public void setOnAddMoreListener(onAddMoreListener l) {
        this.listener = l;
    }

    /**
     * Called after a row expands, so the host can react once a row shows all its artworks.
     */
    public interface onAddMoreListener {
        void onAddMoreList();
    }

    /**
     * Holds one row's views in the convertView tag.
     */
    public class IndexViewHolder {
        LinearLayout home_selection_seriliazble_item_ll_add;
        TextView home_selection_seriliazble_item_title;
        RecyclerView home_selection_seriliazble_item_recyler;
        LinearLayout home_selection_seriliazble_item_root;
    }

}
