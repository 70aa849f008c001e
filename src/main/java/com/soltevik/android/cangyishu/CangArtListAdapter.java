/*
 * Shows the filter group names in a list: the row at the selected position has a white background
 * and every other row pale grey, and a dot appears on each row whose index, as text, is in the
 * chosen list. Each setter swaps in its data and calls notifyDataSetChanged to redraw.
 */
package com.soltevik.android.cangyishu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltevik.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 藏艺术筛选：the filter groups on the left. The selected group is white, the others grey; a dot
 * marks the groups whose index is in the chosen list.
 */
public class CangArtListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * getCount treats null as empty, but getView reads this list directly, so it should hold a
     * list while rows are shown.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Holds positions as strings, such as "0" and "2", not the group names.
     */
    private List<String> mChoosed = new ArrayList<>();
    /**
     * Minus one matches no row, so every group starts grey.
     */
    private int mSelection = -1;

    public CangArtListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setSelectionPosition(int position) {
        mSelection = position;
        notifyDataSetChanged();
    }

    /**
     * The indexes, as text, of the groups that have a chosen value.
     */
    public void setChoosedItem(List<String> choosed) {
        mChoosed = choosed;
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
            // Rows are reused, so every call below sets the text, background and dot both ways;
            // setting them only in one case would leave stale colours from an earlier row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_params, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_filter_name)).setText(mData.get(position));
        convertView.findViewById(R.id.rl_filter_item).setBackgroundResource(position == mSelection ? R.color.white : R.color.pale_grey);
        // The position is turned into text to match the list: with chosen ["0","2"], rows 0 and 2
        // show the dot and row 1 does not.
        convertView.findViewById(R.id.iv_item_dot).setVisibility(mChoosed.contains("" + position) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
