/*
 * Binds the artist rows: name, head image loaded with Glide, and a letter header shown only on the
 * first row of each letter. The row at the current position gets the accent colour and a check
 * mark. Headers are found by comparing each row's first letter with the row before, so the list
 * must already be grouped by letter, for example sorted with User's compareTo.
 */
package com.soltevik.android.cangyishu.sidebar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soltevik.android.R;

import java.util.List;

/**
 * The artists, sorted by first letter, with the letter shown above the first artist of each
 * letter; the row at the current position is marked as chosen.
 */
public class SortAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Kept by reference, so changes the caller makes to the list show up only after
     * notifyDataSetChanged.
     */
    private final List<User> mList;
    private int mCurrentPosition = -1;

    public SortAdapter(Context context, List<User> list) {
        mContext = context;
        mList = list;
    }

    /**
     * -1 marks no row.
     */
    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_artists_list, parent, false);
        }
        User user = mList.get(position);
        TextView name = convertView.findViewById(R.id.tv_preview_order_artist_name);
        TextView catalog = convertView.findViewById(R.id.tv_sidebar_catalog);
        name.setText(user.getName());
        // The image is loaded on every bind, so a reused row gets the right artist's picture.
        Glide.with(mContext).load(user.getImg_url()).into((ImageView) convertView.findViewById(R.id.iv_artist_header));
        // First letters A, A, B give headers on rows 0 and 2 only; row 1 hides its header because
        // it matches row 0, ignoring case.
        boolean firstOfLetter = position == 0 || !user.getFirstLetter().equalsIgnoreCase(mList.get(position - 1).getFirstLetter());
        catalog.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
        catalog.setText(user.getFirstLetter().toUpperCase());
        // With the current position at minus one, no row is marked; everything else is set both
        // ways because rows are reused.
        boolean chosen = position == mCurrentPosition;
        name.setTextColor(Color.parseColor(chosen ? "#3c948b" : "#3d4453"));
        convertView.findViewById(R.id.iv_sidebar_choose).setVisibility(chosen ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
