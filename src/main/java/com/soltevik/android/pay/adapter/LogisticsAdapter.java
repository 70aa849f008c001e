/*
 * Binds a list of LogisticBean entries to list rows, one row per entry, with the first row styled
 * as the newest entry and the rest as history. The caller hands the list in through setData,
 * getCount reports 0 while it is null, and getView reads the entry at each row's position every
 * time a row is drawn. Rows are recycled through a ViewHolder kept as the view's tag. The holder
 * also keeps the info text's original colors so that a recycled row can get them back.
 */
package com.soltevik.android.pay.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.pay.bean.LogisticBean;
import com.soltevik.android.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LogisticsAdapter extends BaseAdapter {

	/**
	 * Held by reference from setData and read on every draw, so changes to this list show up only
	 * when the list redraws.
	 */
	private List<LogisticBean> tradeLists;
	private LayoutInflater inflater;
	private Context mcontext;

	public LogisticsAdapter(Context context) {
		this.mcontext = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Only swaps the reference and requests no redraw.
	 */
	public void setData(List<LogisticBean> tradeLists) {
		this.tradeLists = tradeLists;
	}

	@Override
	public int getCount() {
		return tradeLists == null ? 0 : tradeLists.size();
	}

	@Override
	public Object getItem(int position) {
		return tradeLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot, not the entry.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_logistics_listview_item, null);
			holder = new ViewHolder();
			holder.activity_logistic_info = (TextView) convertView.findViewById(R.id.activity_logistic_info);
			// Captured once per new row because the history branch below overwrites the info color
			// with a fixed one. A recycled row that comes back to position 0 then gets its
			// original colors back from here.
			holder.activity_logistic_info_colors = holder.activity_logistic_info.getTextColors();
			holder.activity_logistic_iv_stateshow = (ImageView) convertView.findViewById(R.id.activity_logistic_iv_stateshow);
			holder.activity_logistic_time = (TextView) convertView.findViewById(R.id.activity_logistic_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		//最新的物流
		if( position == 0 ){
			holder.activity_logistic_iv_stateshow.setBackgroundResource(R.drawable.soltevik_me_order_logistics_now);
			holder.activity_logistic_info.setText(tradeLists.get(position).getItem2());
			holder.activity_logistic_info.setTextColor(holder.activity_logistic_info_colors);
			
			long getTime;
			// Item1 is parsed as an ISO 8601 time into epoch milliseconds and then shown as
			// yyyy-MM-dd HH:mm:ss in the device's default time zone.
			getTime = DateUtil.getTimeFromISO8601TimeType(tradeLists.get(position).getItem1()); 
			Date date2 = new Date(getTime);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String timeLast2 = sdf.format(date2);
			holder.activity_logistic_time.setText(timeLast2);
			holder.activity_logistic_time.setTextColor(ContextCompat.getColor(mcontext, R.color.acolor_c2));
		}else{
			holder.activity_logistic_iv_stateshow.setBackgroundResource(R.drawable.soltevik_me_order_logistics_history);
			holder.activity_logistic_info.setText(tradeLists.get(position).getItem2());
			holder.activity_logistic_info.setTextColor(ContextCompat.getColor(mcontext, R.color.acolor_c6));
			
			long getTime;
			getTime = DateUtil.getTimeFromISO8601TimeType(tradeLists.get(position).getItem1()); 
			Date date2 = new Date(getTime);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String timeLast2 = sdf.format(date2);
			holder.activity_logistic_time.setText(timeLast2);
			holder.activity_logistic_time.setTextColor(ContextCompat.getColor(mcontext, R.color.acolor_c6));
		}
		
		return convertView;
	}

	/**
	 * Caches the child views and the initial info colors, so a recycled row skips the findViewById
	 * lookups.
	 */
	public class ViewHolder {
		public TextView activity_logistic_info;
		public ColorStateList activity_logistic_info_colors;
		public ImageView activity_logistic_iv_stateshow;
		public TextView activity_logistic_time;
	}

}
