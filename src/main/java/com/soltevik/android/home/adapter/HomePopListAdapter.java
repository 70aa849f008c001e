/*
 * Adapts a plain string array to a ListView, showing each string in the platform's single-line
 * text row. A null array counts as empty, so the list shows no rows.
 */
package com.soltevik.android.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The lines of a new version's notes in the update popup, one row each.
 */
public class HomePopListAdapter extends BaseAdapter {

    private final Context mContext;
    private final String[] mList;

    public HomePopListAdapter(Context context, String[] list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.length;
    }

    @Override
    public Object getItem(int position) {
        return mList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of the platform row layout is a TextView, so a recycled row is reused by
        // casting it and only a fresh row is inflated. Passing parent without attaching gives the
        // row the list's layout params.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        textView.setText(mList[position]);
        return textView;
    }
}
