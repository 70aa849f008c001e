/*
 * A grid adapter that shows header images as square cells sized from a given total width, and
 * marks one chosen cell by showing a cover layer over it. The caller passes the width to the
 * constructor, then supplies the beans through setData and the marked index through setPosition.
 * getView reads all three on every bind. Neither setter notifies the grid, so changes appear only
 * when it next redraws. Images load through the shared ImageLoader from each bean's image URL.
 */
package com.soltevik.android.my.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.setting.HeaderBean;
import com.soltevik.android.util.DensityUtil;

import java.util.List;

public class HeaderAdapter extends BaseAdapter {

	public Context mcContext = null;
	public List<HeaderBean> mliBeans;

	/**
	 * Total width in pixels that the grid fills; getView derives each cell's edge length from it.
	 */
	public int mwidth = 0;
	/**
	 * Index of the cell whose cover is shown; it starts at 0, so the first item is marked until
	 * setPosition is called.
	 */
	public int mposition = 0;

	public HeaderAdapter(Context mcContext, int width) {
		super();
		this.mcContext = mcContext;
		this.mwidth = width;
	}

	public void setData(List<HeaderBean> liBeans) {
		mliBeans = liBeans;
	}

	public void setPosition(int position) {
		mposition = position;
	}

	@Override
	public int getCount() {
		// A null list, as before setData is called, counts as empty, so the grid draws no cells.
		return mliBeans == null ? 0 : mliBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return mliBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// The cell layout is inflated only when there is no recycled view; its two child views are
		// cached in a ViewHolder tag so recycled cells skip findViewById.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mcContext).inflate(
					R.layout.activity_setting_header_defalut_griditem, null);
			holder.activity_setting_header_defalut_img = (ImageView) convertView
					.findViewById(R.id.activity_setting_header_defalut_img);
			holder.activity_setting_header_defalut_cover = (RelativeLayout) convertView
					.findViewById(R.id.activity_setting_header_defalut_cover);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Visibility is set in both branches because a recycled view may still show the cover from
		// an earlier position.
		if (position == mposition) {
			holder.activity_setting_header_defalut_cover
					.setVisibility(View.VISIBLE);
		} else {
			holder.activity_setting_header_defalut_cover
					.setVisibility(View.GONE);
		}

		ViewGroup.LayoutParams paIv = holder.activity_setting_header_defalut_img
				.getLayoutParams();
		// Cell edge = (width − 44dp) / 3, so three cells fit in a row after 44dp of spacing; e.g.
		// width 1080 px with 44dp converting to 132 px gives (1080 − 132) / 3 = 316 px, and
		// integer division drops any remainder.
		paIv.width = (mwidth - DensityUtil.dip2px(mcContext, 44)) / 3;
		paIv.height = (mwidth - DensityUtil.dip2px(mcContext, 44)) / 3;
		holder.activity_setting_header_defalut_img.setLayoutParams(paIv);

		ViewGroup.LayoutParams paCover = holder.activity_setting_header_defalut_cover
				.getLayoutParams();
		// The cover gets the same square size as the image so it matches it.
		paCover.width = (mwidth - DensityUtil.dip2px(mcContext, 44)) / 3;
		paCover.height = (mwidth - DensityUtil.dip2px(mcContext, 44)) / 3;
		holder.activity_setting_header_defalut_cover.setLayoutParams(paCover);

		// The image load starts on every bind, recycled views included, so each cell shows the URL
		// for its own position.
		ImageLoader.getInstance().displayImage(mliBeans.get(position).getImgUrl(),
				holder.activity_setting_header_defalut_img);
		return convertView;
	}

	public class ViewHolder {
		public ImageView activity_setting_header_defalut_img;
		public RelativeLayout activity_setting_header_defalut_cover;
	}

}
