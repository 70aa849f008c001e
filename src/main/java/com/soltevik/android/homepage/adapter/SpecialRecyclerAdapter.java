/*
 * Binds a list of SpecialArtworksBean to RecyclerView rows, each showing one image loaded by
 * Universal Image Loader and passing taps on that image to an optional listener. setData replaces
 * the whole list and redraws every row, and onCreateViewHolder fixes each image's height when a
 * row is built. The size suffix added to every image address is read once, when the class is first
 * loaded, from the application's picture config. That config must therefore already be set at that
 * moment, or loading the class fails.
 */
package com.soltevik.android.homepage.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.homepage.bean.SpecialArtworksBean;
import com.soltevik.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页专题
 *
 */
public class SpecialRecyclerAdapter extends
		RecyclerView.Adapter<LinearViewHolder> {

	public SpecialRecyclerAdapter(Context context) {
		this.mcContext = context;
	}

	/**
	 * 条目点击的监听
	 * 
	 */
	public interface OnRecyclerItemClickListener {
		public void onRecyclerClik(int position);
	}

	public OnRecyclerItemClickListener listener;
	public Context mcContext;
	public List<SpecialArtworksBean> mlist = new ArrayList<SpecialArtworksBean>();

	@Override
	public int getItemCount() {
		// A null list, which setData accepts, gives zero rows instead of throwing.
		return mlist == null ? 0 : mlist.size();
	}

	public void setData(List<SpecialArtworksBean> mlist) {
		this.mlist = mlist;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(LinearViewHolder holder, final int position) {
		// The image address is the bean's value followed by the shared size suffix.
		ImageLoader.getInstance().displayImage(
				mlist.get(position).getValue() + appConfig_small_01,
				holder.activity_detail_recycler_item_img);

		holder.activity_detail_recycler_item_img
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (listener != null) {
							// Reports the position captured when this row was bound.
							listener.onRecyclerClik(position);
						}
					}
				});
	}

	@Override
	public LinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with no parent, so the image height is set in code just below.
		View view = LayoutInflater.from(this.mcContext).inflate(
				R.layout.activity_details_recycler_item, null);
		LinearViewHolder mholder = new LinearViewHolder(view);
		ViewGroup.LayoutParams lp = mholder.activity_detail_recycler_item_img
				.getLayoutParams();
		// Replaces the layout's height with 124 dp, converted to pixels by DensityUtil.dip2px.
		lp.height = DensityUtil.dip2px(mcContext, 124);
		mholder.activity_detail_recycler_item_img.setLayoutParams(lp);
		return mholder;
	}

	public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener l) {
		this.listener = l;
	}

	/**
	 * Evaluated once per class load, so later changes to the app config do not reach this adapter.
	 */
	public static final String appConfig_small_01 = SoftApplication.softApplication
			.getAppConfigPic().getMedium_2x();
}
