/*
 * Lists orders in a ListView. Each row shows the creation time, order code, status, item count,
 * total amount and a nested MyGridView of the order's details, filled by a new MyOrderGridAdapter
 * on each bind. What the row shows depends on the status text: a pending-payment order shows the
 * pay area with a countdown to getPaymentExpired, and other statuses hide it. Orders of type 5
 * also show a package image, loaded through ImageLoader, and the package name. Taps on the top
 * area, the click container or any grid cell all call startToOrderDetail with the row's position.
 */
package com.soltevik.android.ui.adapter.my.myorder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.myorder.MyOrderBean;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.pay.LogisticsActivity;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.MyGridView;
import com.soltevik.android.view.TextViewForPingFangNoOmit;

import java.util.List;

public class AllOrderAdapter extends BaseAdapter {
	public Context mContext;
	public List<MyOrderBean> mList;
	/**
	 * Passed to every nested grid adapter this class creates.
	 */
	public int mWidth;

	public AllOrderAdapter(Context context, int width) {
		this.mContext = context;
		this.mWidth = width;
	}

	public void setData(List<MyOrderBean> mList) {
		this.mList = mList;
	}

	public List<MyOrderBean> getData() {
		return mList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is never asked for a row before setData.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so the row root receives no layout params from the list
			// at inflation time.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_all_order_list_item, null);
			holder.fragment_all_order_item_gridview = (MyGridView) convertView.findViewById(R.id.fragment_all_order_item_gridview);
			holder.fragment_all_order_item_ll_top = (LinearLayout) convertView.findViewById(R.id.fragment_all_order_item_ll_top);
			holder.fragment_all_order_item_rl_logistic = (RelativeLayout) convertView.findViewById(R.id.fragment_all_order_item_rl_logistic);
			holder.fragment_all_order_item_tv_all_money = (TextViewForPingFangNoOmit) convertView.findViewById(R.id.fragment_all_order_item_tv_all_money);
			holder.fragment_all_order_item_tv_logistic = (TextViewForPingFangNoOmit) convertView.findViewById(R.id.fragment_all_order_item_tv_logistic);
			holder.fragment_all_order_item_tv_number = (TextViewForPingFangNoOmit) convertView.findViewById(R.id.fragment_all_order_item_tv_number);
			holder.fragment_all_order_item_tv_number_all = (TextViewForPingFangNoOmit) convertView.findViewById(R.id.fragment_all_order_item_tv_number_all);
			holder.fragment_all_order_item_tv_status = (TextViewForPingFangNoOmit) convertView.findViewById(R.id.fragment_all_order_item_tv_status);
			holder.fragment_all_order_item_view_time = (TextViewForPingFangNoOmit) convertView.findViewById(R.id.fragment_all_order_item_view_time);
			holder.fragment_all_order_item_viewdevider = convertView.findViewById(R.id.fragment_all_order_item_viewdevider);
			holder.fragment_all_order_item_tv_pay = (TextViewForPingFangNoOmit) convertView.findViewById(R.id.fragment_all_order_item_tv_pay);
			holder.fragment_all_order_item_tv_pay_lesstime = (TextViewForPingFangNoOmit) convertView.findViewById(R.id.fragment_all_order_item_tv_pay_lesstime);
			holder.fragment_all_order_item_rl_pay = (RelativeLayout) convertView.findViewById(R.id.fragment_all_order_item_rl_pay);
			holder.fragment_all_order_item_rl_top = (RelativeLayout) convertView.findViewById(R.id.fragment_all_order_item_rl_top);
			holder.fragment_all_order_click_ll = (LinearLayout) convertView.findViewById(R.id.fragment_all_order_click_ll);
			holder.fragment_all_order_item_rl_package = (RelativeLayout) convertView.findViewById(R.id.fragment_all_order_item_rl_package);
			holder.fragment_all_order_item_iv_package = (ImageView) convertView.findViewById(R.id.fragment_all_order_item_iv_package);
			holder.fragment_all_order_item_tv_package = (TextView) convertView.findViewById(R.id.fragment_all_order_item_tv_package);
			// Storing the holder in the tag lets a recycled row reuse the looked-up views without
			// calling findViewById again.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Listeners are set again on every bind so that a recycled row acts on its current
		// position, not the one it showed before.
		holder.fragment_all_order_click_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startToOrderDetail(position);
			}
		});
		MyOrderBean bean = mList.get(position);
		// This check trims whitespace and ignores case. The shipping check below ignores case but
		// does not trim.
		if (bean.getStatus().trim().equalsIgnoreCase("待支付")) {
			holder.fragment_all_order_item_rl_logistic.setVisibility(View.GONE);
			holder.fragment_all_order_item_rl_pay.setVisibility(View.VISIBLE);
			// The countdown is worked out once per bind from the system clock, so it only changes
			// when the list redraws.
			long time = DateUtil.getTimeFromISO8601TimeType(mList.get(position).getPaymentExpired());
			long now = System.currentTimeMillis();
			// Remaining milliseconds. Zero or less means the payment window has passed.
			long less = time - now;
			if (less > 0) {
				// For example, 3,725,000 ms remaining shows as "01:02:05" inside the text.
				holder.fragment_all_order_item_tv_pay_lesstime.setText("还有" + formatLongToTimeStr(less) + "订单即将关闭");
			} else {
				// Once the order has expired, the pay area is hidden only when IsMaterialGood is
				// true. Otherwise it stays visible and shows the closed text.
				if (bean.IsMaterialGood) {
					holder.fragment_all_order_item_rl_pay.setVisibility(View.GONE);
				}
				holder.fragment_all_order_item_tv_pay_lesstime.setText("订单已关闭");
			}
			holder.fragment_all_order_item_tv_pay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});
		} else if (bean.getStatus().equalsIgnoreCase("寄送中")) {
			// Both areas are hidden. The listener set on the logistic area opens LogisticsActivity
			// with no extras.
			holder.fragment_all_order_item_rl_logistic.setVisibility(View.GONE);
			holder.fragment_all_order_item_rl_pay.setVisibility(View.GONE);
			holder.fragment_all_order_item_rl_logistic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mContext, LogisticsActivity.class);
					mContext.startActivity(intent);
				}
			});
		} else {
			// Every other status hides both the logistic area and the pay area.
			holder.fragment_all_order_item_rl_logistic.setVisibility(View.GONE);
			holder.fragment_all_order_item_rl_pay.setVisibility(View.GONE);
		}
		// 设置每一项中的作品列表
		MyOrderGridAdapter gridAdapter = new MyOrderGridAdapter(mContext, mWidth);
		// A new grid adapter on every bind means no grid state carries over between recycled rows.
		// Its data is set after it is attached to the grid, and then it is notified.
		holder.fragment_all_order_item_gridview.setAdapter(gridAdapter);
		gridAdapter.setData(bean.getDetails());
		gridAdapter.notifyDataSetChanged();
		// A tap on any cell opens the outer row's order; the cell index pos is ignored.
		holder.fragment_all_order_item_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
				startToOrderDetail(position);
			}
		});
		holder.fragment_all_order_item_rl_top.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startToOrderDetail(position);
			}
		});
		// 购买时间
		holder.fragment_all_order_item_view_time.setText(bean.getCreateTime());
		// 订单号
		holder.fragment_all_order_item_tv_number.setText("订单号 :" + bean.getCode());
		// 订单状态
		holder.fragment_all_order_item_tv_status.setText(bean.getStatus());
		// 共计几件作品
		holder.fragment_all_order_item_tv_number_all.setText("共" + bean.getDetails().size() + "件作品");
		// 共计费用
		holder.fragment_all_order_item_tv_all_money.setText("￥" + StringUtil.removeZeroFromDouble(bean.getAmount()));
		// 含有包的订单特殊处理
		if (bean.getType() == 5) {
			// The else branch hides the package area again, so a recycled row does not keep
			// another order's package.
			holder.fragment_all_order_item_rl_package.setVisibility(View.VISIBLE);
			ImageLoader.INSTANCE.display(mContext, holder.fragment_all_order_item_iv_package, bean.getPackageImgUrl());
			holder.fragment_all_order_item_tv_package.setText(bean.getPackageName());
		} else {
			holder.fragment_all_order_item_rl_package.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Reads the order id and the material-goods flag of the order at this position.
	 */
	private void startToOrderDetail(int position) {
		MyOrderBean bean = mList.get(position);
		int orderId = bean.Id;
		boolean isMeterialGood = bean.isMaterialGood();
	}

	/**
	 * 将毫秒数转换为时分秒形式
	 *
	 * @param times
	 *            毫秒数
	 * @return 返回时分秒
	 */
	private static String formatLongToTimeStr(Long times) {
		// Integer division drops the leftover milliseconds. For example, 3,725,000 ms gives sec
		// 3725, then minute 62 and sec 5, then hour 1 and minute 2, which results in "01:02:05".
		int sec = times.intValue() / 1000;
		int minute = 0;
		int hour = 0;
		if (sec >= 60) {
			minute = sec / 60;
			sec %= 60;
		}

		// Hours have no upper limit, so 100 hours formats as "100:00:00".
		if (minute >= 60) {
			hour = minute / 60;
			minute %= 60;
		}

		return getTwoLength(hour) + ":" + getTwoLength(minute) + ":" + getTwoLength(sec);
	}

	private static String getTwoLength(int data) {
		// Adds a leading zero to single-digit values, so 5 becomes "05"; values of 10 or more are
		// returned unchanged.
		if (data < 10) {
			return "0" + data;
		} else {
			return "" + data;
		}
	}

	/**
	 * Keeps the views looked up once per inflated row so that getView can rebind them without
	 * searching the layout again.
	 */
	public class ViewHolder {
		public MyGridView fragment_all_order_item_gridview;
		public LinearLayout fragment_all_order_item_ll_top;
		public RelativeLayout fragment_all_order_item_rl_logistic;
		public RelativeLayout fragment_all_order_item_rl_money;
		public TextViewForPingFangNoOmit fragment_all_order_item_tv_all_money;
		public TextViewForPingFangNoOmit fragment_all_order_item_tv_logistic;
		public TextViewForPingFangNoOmit fragment_all_order_item_tv_number;
		public TextViewForPingFangNoOmit fragment_all_order_item_tv_number_all;
		public TextViewForPingFangNoOmit fragment_all_order_item_tv_status;
		public TextViewForPingFangNoOmit fragment_all_order_item_view_time;
		public View fragment_all_order_item_viewdevider;
		public TextViewForPingFangNoOmit fragment_all_order_item_tv_pay;
		public TextViewForPingFangNoOmit fragment_all_order_item_tv_pay_lesstime;
		public RelativeLayout fragment_all_order_item_rl_pay;
		public RelativeLayout fragment_all_order_item_rl_top;
		public LinearLayout fragment_all_order_click_ll;
		public RelativeLayout fragment_all_order_item_rl_package;
		public ImageView fragment_all_order_item_iv_package;
		public TextView fragment_all_order_item_tv_package;
	}

}
