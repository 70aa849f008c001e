/*
 * Renders each line of an order's details: artwork image, artist, material, size, edition,
 * framing, per-line prices and an optional logistics entry. getView fills recycled rows from the
 * OrderDetailsSubDetailsBean at each position, with the image loaded through Glide. Taps on the
 * artwork area and on the logistics entry are not handled here. They are passed, with the row
 * position, to the onArWorkClickListener registered through setOnArWorkClickListener. The host
 * maps that position back to its own data.
 */
package com.soltevik.android.my.myorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.my.myorder.bean.OrderDetailsSubDetailsBean;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.List;

/**
 * 我的订单_订单详情的adapter
 */
public class MyOrderDetailsAdapter extends BaseAdapter {
	/**
	 * May stay null; both click handlers check it and then ignore the tap.
	 */
	public onArWorkClickListener listener;
	private List<OrderDetailsSubDetailsBean> mlist;
	private Context mcContext;
	public MyOrderDetailsAdapter(Context context) {
		this.mcContext = context;
	}

	/**
	 * Stores the reference without notifying; the caller refreshes the adapter.
	 */
	public void setData(List<OrderDetailsSubDetailsBean> list) {
		this.mlist = list;

	}

	public List<OrderDetailsSubDetailsBean> getData() {
		return mlist;
	}

	@Override
	public int getCount() {
		// A null list reads as zero rows, so getItem and getView are not reached before data
		// arrives.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Standard holder reuse: lookups run once per inflated row, so each bind below must reset
		// every view state it changes.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mcContext).inflate(
					R.layout.activity_place_order_items, null);
			viewHolder.activity_place_order_item_rl_name = (TextViewForPingFang) convertView
					.findViewById(R.id.activity_place_order_item_rl_name);
			viewHolder.activity_place_order_item_rl_zuopinname = (TextViewForPingFang) convertView
					.findViewById(R.id.activity_place_order_item_rl_zuopinname);
			viewHolder.activity_place_order_item_rl_martial = (TextViewForPingFang) convertView
					.findViewById(R.id.activity_place_order_item_rl_martial);

			viewHolder.activity_place_order_item_rl_size = (TextViewForPingFang) convertView
					.findViewById(R.id.activity_place_order_item_rl_size);

			viewHolder.activity_place_order_item_rl_price = (TextViewForPingFang) convertView
					.findViewById(R.id.activity_place_order_item_rl_price);
			viewHolder.activity_place_order_item_rl_huakuang_price = (TextViewForPingFang) convertView
					.findViewById(R.id.activity_place_order_item_rl_huakuang_price);// 画框费用

			viewHolder.activity_place_order_item_rl_yunfei_price = (TextViewForPingFang) convertView
					.findViewById(R.id.activity_place_order_item_rl_yunfei_price);
			viewHolder.activity_place_order_item_rl_heji_price = (TextViewForPingFang) convertView
					.findViewById(R.id.activity_place_order_item_rl_heji_price);

			viewHolder.activity_place_order_item_logistic_info = (TextViewForPingFang) convertView
					.findViewById(R.id.activity_place_order_item_logistic_info);
			viewHolder.activity_place_order_item_rl_editions = (TextViewForPingFang) convertView
					.findViewById(R.id.activity_place_order_item_rl_editions);
			viewHolder.activity_place_order_item_rl_frame = (TextViewForPingFang) convertView
					.findViewById(R.id.activity_place_order_item_rl_frame);

			viewHolder.activity_place_order_item_rl_img = (ImageView) convertView
					.findViewById(R.id.activity_place_order_item_rl_img);

			viewHolder.activity_place_order_item_rl_logistic_info = (RelativeLayout) convertView
					.findViewById(R.id.activity_place_order_item_rl_logistic_info);

			viewHolder.activity_place_order_item_rl = (RelativeLayout) convertView
					.findViewById(R.id.activity_place_order_item_rl);
			viewHolder.activity_place_order_item_rl_frame_fee = (RelativeLayout) convertView
					.findViewById(R.id.activity_place_order_item_rl_frame_fee);// 画框运费的布局
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Both frame-fee views are hidden on every bind, whatever the data says.
		viewHolder.activity_place_order_item_rl_huakuang_price
				.setVisibility(View.GONE);
		viewHolder.activity_place_order_item_rl_frame_fee
				.setVisibility(View.GONE);

		OrderDetailsSubDetailsBean orderDetailsSubDetailsBean = mlist
				.get(position);
		// The logistics entry shows for the two shipping-or-finished status strings and is hidden
		// for all others. The else branch resets rows recycled from a shown state.
		if (orderDetailsSubDetailsBean.getStatus().equalsIgnoreCase("寄送中")) {
			viewHolder.activity_place_order_item_rl_logistic_info
					.setVisibility(View.VISIBLE);
		} else if (orderDetailsSubDetailsBean.getStatus().equalsIgnoreCase(
				"已完成")) {
			viewHolder.activity_place_order_item_rl_logistic_info
					.setVisibility(View.VISIBLE);
		} else {
			viewHolder.activity_place_order_item_rl_logistic_info
					.setVisibility(View.GONE);
		}
		// 没有版号时隐藏版号
		if (orderDetailsSubDetailsBean.getEdition() == null) {

			// INVISIBLE rather than GONE keeps the edition's space in the layout, and the blank
			// text clears a value left by a recycled row.
			viewHolder.activity_place_order_item_rl_editions
					.setVisibility(View.INVISIBLE);
			viewHolder.activity_place_order_item_rl_editions.setText("   ");
		} else {
			viewHolder.activity_place_order_item_rl_editions
					.setVisibility(View.VISIBLE);
			viewHolder.activity_place_order_item_rl_editions.setText("版号:"
					+ orderDetailsSubDetailsBean.getEdition().getName());
		}

		// 判断画框中的三种情况设置
		if (orderDetailsSubDetailsBean.getFrameName().equalsIgnoreCase("")
				&& orderDetailsSubDetailsBean.getPaddingName()
						.equalsIgnoreCase("")) {
			// Both names empty: the text names no mounting. Only the padding name empty: the frame
			// name is followed by a no-mat label. Otherwise both names are shown; that includes an
			// empty frame name with a padding name, which leaves a gap before the padding name.
			// The frame amount is appended as it is.
			viewHolder.activity_place_order_item_rl_frame.setText("画框装裱: "
					+ "无装裱" + "  ￥"
					+ orderDetailsSubDetailsBean.getFrameAmount());
		} else if (orderDetailsSubDetailsBean.getPaddingName().equalsIgnoreCase(
				"")) {
			viewHolder.activity_place_order_item_rl_frame.setText("画框装裱: "
					+ orderDetailsSubDetailsBean.getFrameName()
					+ " " + "无卡纸" + " ￥"
					+ orderDetailsSubDetailsBean.getFrameAmount());
		} else {
			viewHolder.activity_place_order_item_rl_frame.setText("画框装裱: "
					+ orderDetailsSubDetailsBean.getFrameName()
					+ " " + orderDetailsSubDetailsBean.getPaddingName()
					+ " ￥" + orderDetailsSubDetailsBean.getFrameAmount());
		}

		// Line total, price and shipping go through removeZeroFromDouble; the frame amount above
		// does not.
		viewHolder.activity_place_order_item_rl_heji_price.setText("￥"
				+ StringUtil.removeZeroFromDouble(orderDetailsSubDetailsBean.Sum));
		viewHolder.activity_place_order_item_rl_martial
				.setText(orderDetailsSubDetailsBean.ArtworkMaterial);
		viewHolder.activity_place_order_item_rl_name
				.setText(orderDetailsSubDetailsBean.ArtistName);
		viewHolder.activity_place_order_item_rl_price.setText("￥"
				+ StringUtil.removeZeroFromDouble(orderDetailsSubDetailsBean.Price));
		// Width and height are joined as, for example, 60x90cm.
		viewHolder.activity_place_order_item_rl_size
				.setText(orderDetailsSubDetailsBean.Width + "x"
						+ orderDetailsSubDetailsBean.Height + "cm");
		viewHolder.activity_place_order_item_rl_yunfei_price.setText("￥"
				+ StringUtil.removeZeroFromDouble(orderDetailsSubDetailsBean.ExpressAmount));
		viewHolder.activity_place_order_item_rl_zuopinname
				.setText(orderDetailsSubDetailsBean.ArtworkName);
		viewHolder.activity_place_order_item_logistic_info
				.setText("物流信息");
		// The URL is the image path with the medium-size suffix from the app picture configuration
		// appended. A colour shows while loading and on failure, and both the source and the
		// transformed image are cached on disk.
		Glide.with(mcContext).load( orderDetailsSubDetailsBean.ImgUrl+SoftApplication.softApplication.getAppConfigPic().getMedium_1x())
				.placeholder(R.color.acolor_c8).error(R.color.acolor_c8).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(viewHolder.activity_place_order_item_rl_img);

		// Only the position is passed on; the host looks up the bean in its own list.
		viewHolder.activity_place_order_item_rl.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onArtWorkClick(position);
						}
					}
				});
		// The listener is attached even when the logistics entry is hidden, but a GONE view
		// receives no taps.
		viewHolder.activity_place_order_item_rl_logistic_info
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onLogisticClick(position);
						}
					}
				});
		return convertView;
	}



	/**
	 * Caches the view lookups of one row and is stored as its tag for reuse when recycling.
	 */
	public class ViewHolder {
		public TextViewForPingFang activity_place_order_item_rl_martial,
				activity_place_order_item_rl_name,
				activity_place_order_item_rl_size,
				activity_place_order_item_rl_zuopinname,
				activity_place_order_item_rl_frame,
				activity_place_order_item_rl_editions,
				activity_place_order_item_rl_huakuang_price,
				activity_place_order_item_rl_price,
				activity_place_order_item_rl_yunfei_price,
				activity_place_order_item_rl_heji_price,
				activity_place_order_item_logistic_info;
		public ImageView activity_place_order_item_rl_img;
		public RelativeLayout activity_place_order_item_rl_logistic_info,// 物流信息
				activity_place_order_item_rl,
				activity_place_order_item_rl_frame_fee;// 画框费用
	}

	/**
	 * 设置点击回调事件
	 * 
	 * @param clickListener
	 */
	public void setOnArWorkClickListener(onArWorkClickListener clickListener) {
		// Replaces any earlier listener; passing null turns off both callbacks.
		this.listener = clickListener;
	}

	/**
	 * Implemented by the host to receive row positions for artwork taps and for logistics taps.
	 */
	public interface onArWorkClickListener {
		/**
		 * 侦听作品是点击事件
		 * 
		 * @param position
		 */
		public void onArtWorkClick(int position);

		/**
		 * 侦听作品的物流点击
		 * 
		 * @param position
		 */
		public void onLogisticClick(int position);
	}
}
