/*
 * A distance picker list alternates two row layouts: even positions use a row with an icon and the
 * item's text, and odd positions use an icon-only row. The caller marks one row with setSelection,
 * and getView gives that row the chosen drawable for its type. setSelection only stores the index,
 * so the change shows when rows are next bound.
 */
package com.soltevik.android.wall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltevik.android.R;

import java.util.ArrayList;

public class ChooseDistanceAdapter extends BaseAdapter {
	private ArrayList<String> mList = new ArrayList<String>();
	LayoutInflater inflater;
	private Context mcContext;
	/**
	 * -1 matches no row, so no icon starts chosen.
	 */
	public int mPosition = -1;

	public static final int TYPE_0 = 0;
	public static final int TYPE_1 = 1;
	public static final int TYPE_COUNT = 2;//总类型
	


	public ChooseDistanceAdapter(Context context, ArrayList<String> data) {
		mcContext = context;
		this.mList = data;
		inflater = LayoutInflater.from(context);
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
	public int getItemViewType(int position) {
		// Row type depends on parity alone: positions 0, 2, 4 get TYPE_0 and 1, 3 get TYPE_1, so
		// the strings at odd positions in mList are never displayed.
		if (position % 2 == 0) {
			return TYPE_0;
		} else {
			return TYPE_1;
		}
	}

	@Override
	public int getViewTypeCount() {
		// This equals the number of distinct values getItemViewType returns, so ListView hands
		// back a recycled row only to a position of the same layout.
		return TYPE_COUNT;
	}

	
	public void setSelection(int position) {
		mPosition = position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		int type = getItemViewType(position);
		ViewHolder holder = null;
		HalfViewHolder holder1 = null;
		// A new row is inflated for its type and its holder stored as the tag; a recycled
		// convertView already holds the matching holder type because of the type count.
		if (convertView == null) {
			if(type == TYPE_0){
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.activity_choose_distance_item1, null);
				holder.activity_choose_distance_item1_iv = (ImageView) convertView.findViewById(R.id.activity_choose_distance_item1_iv);
				holder.activity_choose_distance_item1_tv = (TextView) convertView.findViewById(R.id.activity_choose_distance_item1_tv);
				holder.activity_choose_distance_item1_tv.setText(mList.get(position));
				convertView.setTag(holder);
			}else if(type == TYPE_1){
				holder1 = new HalfViewHolder();
				convertView = inflater.inflate(R.layout.activity_choose_distance_item2, null);
				holder1.activity_choose_distance_item2_iv = (ImageView) convertView.findViewById(R.id.activity_choose_distance_item2_iv);
				convertView.setTag(holder1);
			}
		} else {
			if(type == TYPE_0){
				holder = (ViewHolder) convertView.getTag();
			}else if(type == TYPE_1){
				holder1 = (HalfViewHolder) convertView.getTag();
			}
		}

		// State is rebound on every call, because a recycled row may still show another position's
		// chosen icon.
		if (type == TYPE_0) {
			if (mPosition == position) {
				holder.activity_choose_distance_item1_iv.setBackgroundResource(R.drawable.soltevik_wallpicture_distance_meters_choosen );
			} else {
				holder.activity_choose_distance_item1_iv.setBackgroundResource(R.drawable.soltevik_wallpicture_distance_meters);
			}
			holder.activity_choose_distance_item1_tv.setText(mList.get(position));
		} else if (type == TYPE_1) {
			if (mPosition == position) {
				holder1.activity_choose_distance_item2_iv.setBackgroundResource(R.drawable.soltevik_wallpicture_distance_little_choosen);
			} else {
				holder1.activity_choose_distance_item2_iv.setBackgroundResource(R.drawable.soltevik_wallpicture_distance_little);
			}
		}
		return convertView;
	}

	/**
	 * Views of even rows; odd rows use HalfViewHolder, which has no text.
	 */
	public class ViewHolder {
		public ImageView activity_choose_distance_item1_iv;
		public TextView activity_choose_distance_item1_tv;
	}

	public class HalfViewHolder {
		public ImageView activity_choose_distance_item2_iv;
	}

}
