/*
 * Shows history items in a RecyclerView. Each row loads the item image with Glide, and an icon
 * plus an overlay mark items whose isPutaway flag is false. A tap reports the item's artwork id to
 * an optional listener. setData only swaps the list reference, so the caller must notify the
 * adapter after setting data.
 */
package com.soltevik.android.ui.adapter.my.collect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.collect.HistoryItemBean;

import java.util.List;

public class CollectHistoryItemAdapter extends RecyclerView.Adapter<CollectHistoryItemAdapter.ItemAdapter> {
	Context mcontext;
	/**
	 * getData returns this same reference, so changes made through it affect the rows the adapter
	 * binds.
	 */
	public List<HistoryItemBean> mList;
	public onHistoryItemClickListener listener;

	public CollectHistoryItemAdapter(Context context) {
		mcontext = context;
	}

	public void setOnHistoryItemClickListener(onHistoryItemClickListener listener) {
		this.listener = listener;
	}

	public void setData(List<HistoryItemBean> mList) {
		this.mList = mList;
	}

	public List<HistoryItemBean> getData() {
		return mList;
	}

	@Override
	public ItemAdapter onCreateViewHolder(ViewGroup parent, int viewtype) {
		View view = LayoutInflater.from(mcontext).inflate(R.layout.fragment_collect_history_item_item, parent, false);
		return new ItemAdapter(view);
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so onBindViewHolder runs only after setData has supplied
		// items.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public void onBindViewHolder(final ItemAdapter itemAdapter, final int position) {
		// Adds a fixed suffix to the image URL before loading. While loading, the view shows the
		// placeholder colour, and on failure it shows the error colour. DiskCacheStrategy.ALL
		// keeps both the fetched data and the transformed image on disk.
		Glide.with(mcontext).load(mList.get(position).getImgUrl() + "@615w_1e_1c_1pr.src").placeholder(R.color.acolor_c7).error(R.color.acolor_c1)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(itemAdapter.fragment_history_item_item_iv);
		// Both branches set both views, so a recycled holder does not keep the marking of its
		// previous item. The icon becomes INVISIBLE and keeps its space, while the overlay becomes
		// GONE and takes no space.
		if (!mList.get(position).isPutaway()) {
			itemAdapter.fragment_collect_love_item_icon.setVisibility(View.VISIBLE);
			itemAdapter.his_formbg.setVisibility(View.VISIBLE);
		} else {
			itemAdapter.fragment_collect_love_item_icon.setVisibility(View.INVISIBLE);
			itemAdapter.his_formbg.setVisibility(View.GONE);
		}
		// A new listener is attached on each bind. It uses the bound position and reads the list
		// only when the tap happens.
		itemAdapter.fragment_collect_history_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With no listener registered, a tap does nothing.
				if (listener != null) {
					listener.onHistoryItemClick(mList.get(position).getArtworkId());
				}
			}
		});
	}

	/**
	 * Holds the four views looked up once, when the row is created, so that binding does no
	 * lookups.
	 */
	class ItemAdapter extends RecyclerView.ViewHolder {
		ImageView fragment_history_item_item_iv;
		RelativeLayout fragment_collect_history_item;
		TextView fragment_collect_love_item_icon;
		View his_formbg;

		ItemAdapter(View itemView) {
			super(itemView);
			fragment_history_item_item_iv = (ImageView) itemView.findViewById(R.id.fragment_history_item_item_iv);
			fragment_collect_history_item = (RelativeLayout) itemView.findViewById(R.id.fragment_collect_history_item);
			fragment_collect_love_item_icon = (TextView) itemView.findViewById(R.id.fragment_collect_love_item_icon);
			his_formbg = itemView.findViewById(R.id.his_formbg);
		}
	}

	/**
	 * Callback that receives the artwork id of the tapped item.
	 */
	public interface onHistoryItemClickListener {
		void onHistoryItemClick(int artWorkID);
	}

}
