/*
 * Shows YiShiYeBean items as RecyclerView rows with a title, a summary and a Glide-loaded image.
 * Tapping a row opens WebViewBaseActivity with that item's url. setData swaps the list and redraws
 * every row, and a null list shows no rows. Each bind reads the medium 3x suffix from the
 * application's picture config and appends it to the item's ImgUrl.
 */
package com.soltevik.android.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.artists.WebViewBaseActivity;
import com.soltevik.android.homepage.bean.YiShiYeBean;

import java.util.List;

/**
 * 伊势野
 *
 */
public class YiShiYeAdapter extends RecyclerView.Adapter<YishiYeViewHolder> {

	public YiShiYeAdapter(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Stays null until setData is called, which getItemCount handles by reporting zero rows.
	 */
	public List<YiShiYeBean> mList;

	public void setData(List<YiShiYeBean> mList) {
		this.mList = mList;
		notifyDataSetChanged();
	}

	public Context mContext;

	@Override
	public YishiYeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with no parent view; YishiYeViewHolder looks up the child views once here.
		View view = LayoutInflater.from(this.mContext).inflate(
				R.layout.fragment_selection_yishiye_item, null);
		return new YishiYeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(YishiYeViewHolder holder, final int position) {
		holder.fragment_selection_yishiye_item_tv_title.setText(mList
				.get(position).getTitle());
		holder.fragment_selection_yishiye_item_tv_content.setText(mList
				.get(position).getSummary());
		// acolor_c7 fills the image both while it loads and when it fails, and disk caching keeps
		// the fetched results.
		Glide.with(mContext)
				.load(mList.get(position).getImgUrl()
						+ SoftApplication.softApplication.getAppConfigPic()
								.getMedium_3x())
				.placeholder(R.color.acolor_c7)
				.error(R.color.acolor_c7)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(holder.fragment_selection_yishiye_item_iv_show);

		holder.fragment_selection_yishiye_item_root.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent it = new Intent(mContext,WebViewBaseActivity.class);
						// The "url" extra carries the tapped item's link to the web view screen.
						it.putExtra("url", mList.get(position).getUrl());
						mContext.startActivity(it);
					}
				});
	}

	@Override
	public int getItemCount() {
		return mList == null ? 0 : mList.size();
	}
}
