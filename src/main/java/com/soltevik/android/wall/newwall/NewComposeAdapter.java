/*
 * Feeds a list of strings to a list widget, one inflated text row per string. setData swaps in the
 * list and refreshes the widget. Until then getCount is 0, so no rows are asked for. The list is
 * held as given, so later changes to it show only after a refresh.
 */
package com.soltevik.android.wall.newwall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltevik.android.R;

import java.util.List;

/**
 * Text rows of the wall preview's menu.
 */
public class NewComposeAdapter extends BaseAdapter {
    public Context mContext;
    public List<String> mlist;

    public NewComposeAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<String> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a null convertView is inflated. A recycled row just gets the new text.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_new_compose_popwindow_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.activity_new_compose_popwindow_item_tv)).setText(mlist.get(position));
        return convertView;
    }
}
