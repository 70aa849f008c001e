/*
 * Fills ListView rows from YiShiYeBean items with a title, a summary and a Glide-loaded image.
 * Each row opens WebViewBaseActivity with its item's url when tapped. getView reuses recycled row
 * views, keeping their child views in a YiViewHolder stored as the view's tag, so the lookups
 * happen only when a row is first inflated. setData swaps the list and refreshes the list view.
 * Here the image is loaded from ImgUrl as given, with no size suffix appended.
 */
package com.soltevik.android.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevik.android.R;
import com.soltevik.android.artists.WebViewBaseActivity;
import com.soltevik.android.homepage.bean.YiShiYeBean;

import java.util.List;

/**
 * 伊势野
 *
 */
public class YiShiYeListViewAdapter extends BaseAdapter {

	public Context mContext;
	public List<YiShiYeBean> mList;

	public YiShiYeListViewAdapter(Context mContext) {
		this.mContext = mContext;
	}

	public void setData(List<YiShiYeBean> mList) {
		this.mList = mList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Reads straight from the list, so it expects setData to have supplied one that covers
		// this position.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		YiViewHolder mHolder = null;
		// A new row is inflated and its four child views are looked up once. A recycled row gets
		// its holder back from the tag instead.
		if (convertView == null) {
			mHolder = new YiViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.fragment_selection_yishiye_item, null);
			mHolder.fragment_selection_yishiye_item_iv_show = (ImageView) convertView
					.findViewById(R.id.fragment_selection_yishiye_item_iv_show);
			mHolder.fragment_selection_yishiye_item_root = (RelativeLayout) convertView.findViewById(R.id.fragment_selection_yishiye_item_root);
			mHolder.fragment_selection_yishiye_item_tv_content = (TextView) convertView.findViewById(R.id.fragment_selection_yishiye_item_tv_content);
			mHolder.fragment_selection_yishiye_item_tv_title = (TextView) convertView.findViewById(R.id.fragment_selection_yishiye_item_tv_title);
			// Storing the holder as the tag is what lets the else branch below recover it.
			convertView.setTag(mHolder);
		} else {
			mHolder = (YiViewHolder) convertView.getTag();
		}
		mHolder.fragment_selection_yishiye_item_tv_title
				.setText(mList.get(position).getTitle());
		mHolder.fragment_selection_yishiye_item_tv_content
				.setText(mList.get(position).getSummary());
		Glide.with(mContext).load(mList.get(position).getImgUrl())
				.placeholder(R.color.acolor_c7).error(R.color.acolor_c7)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(mHolder.fragment_selection_yishiye_item_iv_show);

		// The listener is replaced on every call, so a recycled row opens the url of the position
		// it now shows.
		mHolder.fragment_selection_yishiye_item_root
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent it = new Intent(mContext,
								WebViewBaseActivity.class);
						it.putExtra("url", mList.get(position).getUrl());
						mContext.startActivity(it);
					}
				});

		return convertView;
	}

	/**
	 * Caches one row's child views so getView skips findViewById on reused rows.
	 */
	public class YiViewHolder {
		ImageView fragment_selection_yishiye_item_iv_show;
		TextView fragment_selection_yishiye_item_tv_title;
		TextView fragment_selection_yishiye_item_tv_content;
		RelativeLayout fragment_selection_yishiye_item_root;
	}

}
