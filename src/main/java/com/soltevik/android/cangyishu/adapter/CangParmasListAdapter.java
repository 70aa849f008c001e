/*
 * Lists the values of a single filter group, showing each item's display name with a dot when the
 * item reports itself chosen. It uses the same row layout as the group list; setData replaces the
 * items and redraws.
 */
package com.soltevik.android.cangyishu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.cangyishu.CangQueryItemBean;

import java.util.List;

/**
 * 藏艺术筛选：the values of one filter group; a dot marks the chosen one.
 */
public class CangParmasListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Null until setData is called; getCount then reports zero, so getView is not asked for rows.
     */
    private List<CangQueryItemBean> mData;

    public CangParmasListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CangQueryItemBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_params, parent, false);
        }
        // Choice state is read from each item on every bind, so marking an item chosen takes
        // effect after the next setData or notifyDataSetChanged.
        CangQueryItemBean item = mData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_filter_name)).setText(item.getDisplayName());
        // Set in both directions because a reused row may still show the dot from another item.
        convertView.findViewById(R.id.iv_item_dot).setVisibility(item.isChoosed() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
