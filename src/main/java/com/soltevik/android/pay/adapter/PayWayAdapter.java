/*
 * Feeds a ListView with payment methods from a list of PayWayBean, using two row layouts. Rows
 * whose type is "double" (any case) use a two-line layout showing name and tips, and all others
 * show name and icon. mposition holds the index of the selected row, and getView marks that row
 * with the chosen drawable and every other row with the unchosen one. setPicType only changes the
 * index and does not refresh the list, so the caller redraws it.
 */
package com.soltevik.android.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.pay.bean.PayWayBean;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.List;

public class PayWayAdapter extends BaseAdapter {
	public Context mContext;
	public List<PayWayBean> mlist;
	/**
	 * Selected row index. It starts at 0, so the first row is marked, and a value outside
	 * 0..count-1 leaves no row marked.
	 */
	public int mposition = 0;

	public PayWayAdapter(Context mContext, List<PayWayBean> mlist) {
		super();
		this.mContext = mContext;
		this.mlist = mlist;

	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the ListView shows no rows.
		if (mlist == null) {
			return 0;
		} else {
			return mlist.size();
		}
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
	public int getItemViewType(int position) {
		// Returns 1 for a type such as "double" or "DOUBLE" and 0 for anything else. These values
		// must stay within 0..getViewTypeCount()-1.
		if (mlist.get(position).type.equalsIgnoreCase("double")) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns, so the ListView keeps
		// separate recycle pools for the two layouts.
		return 2;
	}

	public void setPicType(int type) {
		// Does not call notifyDataSetChanged, so the mark moves only after the list is redrawn.
		this.mposition = type;
	}

	public int getPicType() {
		return mposition;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The ListView only passes a recycled view of the same type, so the tag cast in each
		// branch matches the holder that was stored.
		int type = this.getItemViewType(position);

		switch (type) {
			case 0:
				ViewHolder viewHolder;
				if (null == convertView) {
					viewHolder = new ViewHolder();
					convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_pay_way_item, null);
					viewHolder.activity_pay_way_checkedView_pay = (ImageView) convertView.findViewById(R.id.activity_pay_way_checkedView_pay);
					viewHolder.activity_pay_way_iv_pay = (ImageView) convertView.findViewById(R.id.activity_pay_way_iv_pay);
					viewHolder.activity_pay_way_tv_pay = (TextViewForPingFang) convertView.findViewById(R.id.activity_pay_way_tv_pay);
					viewHolder.activity_pay_way_view_pay = convertView.findViewById(R.id.activity_pay_way_view_pay);

					convertView.setTag(viewHolder);
				} else {
					viewHolder = (ViewHolder) convertView.getTag();
				}
				viewHolder.activity_pay_way_tv_pay.setText(mlist.get(position).payWayName);
				viewHolder.activity_pay_way_iv_pay.setImageResource(mlist.get(position).drawbleId);
				// Both branches set a background, so a recycled row never keeps a stale selection
				// mark.
				if (mposition == position) {
					viewHolder.activity_pay_way_checkedView_pay.setBackgroundResource(R.drawable.soltevik_choosen);
				} else {
					viewHolder.activity_pay_way_checkedView_pay.setBackgroundResource(R.drawable.soltevik_unchoosen);
				}

				break;

			case 1:
				ViewHolderForBank viewholderForBank;
				if (null == convertView) {
					viewholderForBank = new ViewHolderForBank();
					convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_pay_way_item_turnmoney, null);
					viewholderForBank.activity_pay_way_Paybybank_tvtop = (TextViewForPingFang) convertView
							.findViewById(R.id.activity_pay_way_Paybybank_tvtop);
					viewholderForBank.activity_pay_way_Paybybank_tvbottom = (TextViewForPingFang) convertView
							.findViewById(R.id.activity_pay_way_Paybybank_tvbottom);
					viewholderForBank.activity_pay_way_Paybybank_checkedView = (ImageView) convertView
							.findViewById(R.id.activity_pay_way_Paybybank_checkedView);
					convertView.setTag(viewholderForBank);
				} else {
					viewholderForBank = (ViewHolderForBank) convertView.getTag();
				}
				viewholderForBank.activity_pay_way_Paybybank_tvtop.setText(mlist.get(position).payWayName);
				viewholderForBank.activity_pay_way_Paybybank_tvbottom.setText(mlist.get(position).tips);

				// Same selection rule as the single-line rows. For example, with mposition 2 only
				// row 2 shows the chosen drawable.
				if (mposition == position) {
					viewholderForBank.activity_pay_way_Paybybank_checkedView.setBackgroundResource(R.drawable.soltevik_choosen);
				} else {
					viewholderForBank.activity_pay_way_Paybybank_checkedView.setBackgroundResource(R.drawable.soltevik_unchoosen);
				}

				break;

			default:
				return null;
		}

		return convertView;
	}

	/**
	 * Caches the child views of a single-line row in the row's tag, so findViewById runs once per
	 * inflated view.
	 */
	class ViewHolder {
		public ImageView activity_pay_way_checkedView_pay;
		public ImageView activity_pay_way_iv_pay;
		public TextViewForPingFang activity_pay_way_tv_pay;
		public View activity_pay_way_view_pay;
	}

	// 转账
	class ViewHolderForBank {
		public TextViewForPingFang activity_pay_way_Paybybank_tvtop;
		public TextViewForPingFang activity_pay_way_Paybybank_tvbottom;
		public ImageView activity_pay_way_Paybybank_checkedView;
		public View activity_pay_way_Paybybank_view;
	}
}
