/*
 * Binds a list of order summaries to list rows and sends taps to the order-detail, payment and
 * logistics screens. Callers hand over the list with setData; getView then reuses each recycled
 * row's ViewHolder and fills its header, status-specific payment and logistics areas, product grid
 * and totals from the MyOrderBean at that position. Every click listener reads mList when it
 * fires, not when it is bound, so it acts on whatever list the adapter holds at that moment. A
 * static helper turns the remaining payment time in milliseconds into an HH:MM:SS string.
 */
package com.soltevik.android.my.myorder.adapter;

import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.ui.adapter.my.myorder.MyOrderGridAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.my.myorder.MyOrderDetailsActivity;
import com.soltevik.android.my.myorder.bean.MyOrderBean;
import com.soltevik.android.pay.LogisticsActivity;
import com.soltevik.android.pay.PayWayActivity;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.MyGridView;
import com.soltevik.android.view.TextViewForPingFangNoOmit;

import java.util.List;

public class AllOrderAdapter extends BaseAdapter {
	public Context mContext;
	public List<MyOrderBean> mList;
	/**
	 * Read once, when the class is first initialized, from the application-wide picture
	 * configuration, so that configuration has to exist before this class is first touched.
	 */
	public static final String small=SoftApplication.softApplication
	.getAppConfigPic().getSmall_2x();
	public AllOrderAdapter(Context context){
		this.mContext=context;
	}
	/**
	 * Only swaps the reference and does not refresh; the caller must call notifyDataSetChanged for
	 * the list to redraw.
	 */
	public void setData(List<MyOrderBean> list){
		this.mList=list;
	}
	public List<MyOrderBean> getData(){
		return mList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view never calls getItem or getView before
		// setData has supplied data.
		return mList==null?0:mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position is the id, so ids are not stable across data changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are recycled: views are looked up only once, on inflation, and then reached through
		// the tag. For the same reason, every visibility and listener below must be set again on
		// each bind.
		if (convertView == null) {
			holder = new ViewHolder();
			// No parent is passed, so the inflated row is not attached here; the list view
			// attaches it when getView returns it.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.fragment_all_order_list_item, null);
			holder.fragment_all_order_item_gridview = (MyGridView) convertView
					.findViewById(R.id.fragment_all_order_item_gridview);
			holder.fragment_all_order_item_ll_top = (LinearLayout) convertView
					.findViewById(R.id.fragment_all_order_item_ll_top);
			holder.fragment_all_order_item_rl_logistic = (RelativeLayout) convertView
					.findViewById(R.id.fragment_all_order_item_rl_logistic);
			holder.fragment_all_order_item_tv_all_money = (TextViewForPingFangNoOmit) convertView
					.findViewById(R.id.fragment_all_order_item_tv_all_money);
			holder.fragment_all_order_item_tv_logistic = (TextViewForPingFangNoOmit) convertView
					.findViewById(R.id.fragment_all_order_item_tv_logistic);
			holder.fragment_all_order_item_tv_number = (TextViewForPingFangNoOmit) convertView
					.findViewById(R.id.fragment_all_order_item_tv_number);
			holder.fragment_all_order_item_tv_number_all = (TextViewForPingFangNoOmit) convertView
					.findViewById(R.id.fragment_all_order_item_tv_number_all);
			holder.fragment_all_order_item_tv_status = (TextViewForPingFangNoOmit) convertView
					.findViewById(R.id.fragment_all_order_item_tv_status);
			holder.fragment_all_order_item_view_time = (TextViewForPingFangNoOmit) convertView
					.findViewById(R.id.fragment_all_order_item_view_time);
			holder.fragment_all_order_item_viewdevider = convertView
					.findViewById(R.id.fragment_all_order_item_viewdevider);
			holder.fragment_all_order_item_tv_pay = (TextViewForPingFangNoOmit) convertView
					.findViewById(R.id.fragment_all_order_item_tv_pay);
			holder.fragment_all_order_item_tv_pay_lesstime = (TextViewForPingFangNoOmit) convertView
					.findViewById(R.id.fragment_all_order_item_tv_pay_lesstime);
			holder.fragment_all_order_item_rl_pay = (RelativeLayout) convertView
					.findViewById(R.id.fragment_all_order_item_rl_pay);
			holder.fragment_all_order_item_rl_top=(RelativeLayout)convertView.findViewById(R.id.fragment_all_order_item_rl_top);
			holder.fragment_all_order_click_ll=(LinearLayout)convertView.findViewById(R.id.fragment_all_order_click_ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The position is captured as final, but the bean is fetched at click time, so a list
		// swapped by setData before the tap gives the item now at that index.
		holder.fragment_all_order_click_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int id = mList.get(position).Id;
				Intent intent = new Intent(mContext, MyOrderDetailsActivity.class);
				intent.putExtra("id", id);
				mContext.startActivity(intent);
			}
		});
		// The status text picks which sections show. The pending-payment match trims the text and
		// ignores case. It shows the pay area, hides logistics, and sets a countdown that is
		// worked out once per bind and does not tick until the row is bound again.
		MyOrderBean myOrderBean = mList.get(position);
		// 物流信息的状态
		if (myOrderBean.getStatus().trim().equalsIgnoreCase("待支付")) {
			// 物流全部隐藏
			holder.fragment_all_order_item_rl_logistic.setVisibility(View.GONE);
			// 支付全部显示
			holder.fragment_all_order_item_rl_pay.setVisibility(View.VISIBLE);

			// 将数据转化为毫秒，传递过来的数据
			long timeFromISO8601TimeType = DateUtil
					.getTimeFromISO8601TimeType(mList.get(position)
							.getPaymentExpired());
			// 得到传递过来的时间和当前系统的时间差
			long timecha = timeFromISO8601TimeType
					- System.currentTimeMillis();

			// 判断是否有支付剩余时间来设置
			if (timecha > 0) {
				// For example, a deadline 3,725,000 ms away shows as 01:02:05 inside the countdown
				// sentence.
				String time = formatLongToTimeStr(timecha);
				holder.fragment_all_order_item_tv_pay_lesstime.setText("还有"
						+ time + "订单即将关闭");
			} else {
				// A deadline now or already past, so zero or less remaining, shows the closed
				// message instead of a countdown.
				holder.fragment_all_order_item_tv_pay_lesstime.setText("订单已关闭");
			}
			// This listener sends the order id as a String and the amount to the payment screen.
			// The unconditional listener set further down replaces it.
			holder.fragment_all_order_item_tv_pay
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(mContext,
									PayWayActivity.class);
							intent.putExtra("id",
									mList.get(position).getId() + "");
							intent.putExtra("price",mList.get(position).getAmount());
							mContext.startActivity(intent);
						}
					});
		} else if (myOrderBean.getStatus().equalsIgnoreCase("寄送中")) {// 寄送中的状态

			// Both areas are hidden in this branch, so the logistics listener below has no visible
			// target on this row.
			holder.fragment_all_order_item_rl_logistic.setVisibility(View.GONE);
			holder.fragment_all_order_item_rl_pay.setVisibility(View.GONE);
			holder.fragment_all_order_item_rl_logistic
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mContext,
									LogisticsActivity.class);
							mContext.startActivity(intent);
						}
					});
		} else {
			// Any other status hides both areas; this resets rows recycled from a pending order.
			holder.fragment_all_order_item_rl_logistic.setVisibility(View.GONE);
			holder.fragment_all_order_item_rl_pay.setVisibility(View.GONE);
		}

		// A new grid adapter, sized from the screen width, is made on every bind and filled with
		// this order's detail lines.
		MyOrderGridAdapter adapter = new MyOrderGridAdapter(mContext, DensityUtil.getWidth(mContext));
		holder.fragment_all_order_item_gridview.setAdapter(adapter);
		adapter.setData(myOrderBean.getDetails());
		adapter.notifyDataSetChanged();
		
		// Any cell opens the details of the enclosing order: position2 is ignored in favour of the
		// outer row position.
		holder.fragment_all_order_item_gridview.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position2, long id) {
				int id2 = mList.get(position).getId();
				Intent intent = new Intent(mContext, MyOrderDetailsActivity.class);
				intent.putExtra("id", id2);
				mContext.startActivity(intent);
			}
		});
		// A transparent selector removes the grid's pressed highlight on cells.
		holder.fragment_all_order_item_gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// The header opens the same order-details screen as the click area and the grid.
		holder.fragment_all_order_item_rl_top
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						int id = mList.get(position).Id;
						Intent intent = new Intent(mContext,
								MyOrderDetailsActivity.class);
						intent.putExtra("id", id);
						mContext.startActivity(intent);
					}
				});

		// Set for every status, so this is the pay listener that is left in effect on each row.
		holder.fragment_all_order_item_tv_pay
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,
								PayWayActivity.class);
						intent.putExtra("id", mList.get(position).getId() + "");
						intent.putExtra("price",mList.get(position).getAmount());
						mContext.startActivity(intent);
					}
				});
		
		holder.fragment_all_order_item_view_time.setText(myOrderBean
				.getCreateTime());
		holder.fragment_all_order_item_tv_number.setText("订单号 :"
				+ myOrderBean.getCode());
		holder.fragment_all_order_item_tv_status.setText(myOrderBean
				.getStatus());
		// The item count is the size of the detail list, for example 3 details gives a count of 3
		// in the text.
		holder.fragment_all_order_item_tv_number_all.setText("共"
				+ myOrderBean.getDetails().size() + "件作品");
		// The amount passes through removeZeroFromDouble before the currency sign is prefixed.
		holder.fragment_all_order_item_tv_all_money.setText("￥"
				+  StringUtil.removeZeroFromDouble(myOrderBean.getAmount()));
		return convertView;
	}
	/**
	 * 格式化时间
	 * 
	 * @param l 毫秒数
	 * @return 时:分:秒
	 */

	private static String formatLongToTimeStr(Long l) {
		int hour = 0;
		int minute = 0;
		int second = 0;
		// Only the int value of the milliseconds is used; whole seconds are kept by integer
		// division, so 999 ms gives 0 seconds.
		second = l.intValue() / 1000;

		// Seconds become minutes and minutes become hours with quotient and remainder, for example
		// 3725 s gives 62 min 5 s, then 1 h 2 min 5 s.
		if (second >= 60) {
			minute = second / 60; // 取整
			second = second % 60; // 取余
		}
		if (minute >= 60) {
			hour = minute / 60;
			minute = minute % 60;
		}
		return (getTwoLength(hour) + ":" + getTwoLength(minute) + ":" + getTwoLength(second));
	}

	/**
	 * Pads values below 10 with a leading zero, so 5 gives 05 and 12 stays 12. Values of 100 or
	 * more are not cut, so 123 hours prints as 123.
	 */
	private static String getTwoLength(final int data) {
		if (data < 10) {
			return "0" + data;
		} else {
			return "" + data;
		}
	}

	/**
	 * Holds the view lookups of one inflated row, stored as the row's tag so that recycled rows
	 * skip findViewById.
	 */
	public class ViewHolder {
		public TextViewForPingFangNoOmit fragment_all_order_item_view_time,
				fragment_all_order_item_tv_status,
				fragment_all_order_item_tv_number,
				fragment_all_order_item_tv_logistic,
				fragment_all_order_item_tv_number_all,
				fragment_all_order_item_tv_all_money,
				fragment_all_order_item_tv_pay,
				fragment_all_order_item_tv_pay_lesstime;
		public  RelativeLayout fragment_all_order_item_rl_money,
				fragment_all_order_item_rl_top, fragment_all_order_item_rl_logistic,
				fragment_all_order_item_rl_pay;
		public  MyGridView fragment_all_order_item_gridview;
		public  View fragment_all_order_item_viewdevider;
		public  LinearLayout  fragment_all_order_item_ll_top,fragment_all_order_click_ll;
	}

}
