/*
 * Binds a list of receiver addresses to ListView rows and reuses each row's views through a
 * ViewHolder kept in the row's tag. setData supplies the list. getView then turns each entry's
 * province, city and district codes into names with CityUtils and joins them with the detail
 * address. Two shared fields, the mode set by setImageType and the selected index set by
 * setChoosedPosition, decide which icon each row shows. Rows only pick up a change to either field
 * when the list redraws them.
 */
package com.soltevik.android.ui.adapter.my.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.address.AddressListBean;
import com.soltevik.android.util.address.CityUtils;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.List;

public class ReceiverAddressAdapter extends BaseAdapter {
	private Context mcContext;
	private CityUtils cityUtils;
	private List<AddressListBean> mlist;
	/**
	 * Only 0 selects display mode; any other value, not just 1, makes every row show the edit
	 * icon.
	 */
	private int mType = 0;// 0为展示数据，1为编辑数据
	/**
	 * Defaults to 0, so in display mode the first row shows as selected until a caller sets
	 * another index.
	 */
	private int mPosition = 0;// 选中的position

	public ReceiverAddressAdapter(Context context) {
		mcContext = context;
		cityUtils = new CityUtils(mcContext);
	}

	public void setData(List<AddressListBean> data) {
		mlist = data;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the ListView never calls getView before setData has
		// supplied data.
		return mlist == null ? 0 : mlist.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		// Uses the index as given, so it is valid only from 0 to getCount() - 1.
		return mlist.get(position);
	}

	/**
	 * 外界设定图片状态
	 * 
	 * @param type
	 *            0为展示数据，1为编辑数据
	 */
	public void setImageType(int type) {
		mType = type;
	}

	/**
	 * 获取展示图片状态
	 */
	public int getImageType() {
		return mType;
	}

	/**
	 * 外界设定选中的position
	 * 
	 * @param posotion
	 */
	public void setChoosedPosition(int posotion) {
		mPosition = posotion;
	}

	/**
	 * 获取选中的position
	 */
	public int getChoosedPosotion() {
		return mPosition;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mcContext).inflate(R.layout.activity_address_listview_item, null);
			holder.activity_address_listview_to = (ImageView) convertView.findViewById(R.id.activity_address_listview_to);
			holder.activity_address_listview_tv_name = (TextViewForPingFang) convertView.findViewById(R.id.activity_address_listview_tv_name);
			holder.activity_address_listview_tv_phone = (TextViewForPingFang) convertView.findViewById(R.id.activity_address_listview_tv_phone);
			holder.activity_address_listview_tv_address = (TextViewForPingFang) convertView.findViewById(R.id.activity_address_listview_tv_address);
			// Storing the holder in the tag lets a recycled row skip the four findViewById lookups
			// on later binds.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AddressListBean bean = mlist.get(position);
		String province = bean.getProvince();
		String city = bean.getCity();
		String area = bean.getDistrict();
		String detailAddress = bean.getDetail();
		// Each code goes through CityUtils on its own, and the results are joined with single
		// spaces. For example, names "P", "C" and "D" with detail "12 Road" give "P C D 12 Road".
		String area_province = cityUtils.getName(province);
		String area_city = cityUtils.getName(city);
		String area_countyName = cityUtils.getName(area);
		holder.activity_address_listview_tv_address.setText(area_province + " " + area_city + " " + area_countyName + " " + detailAddress);
		holder.activity_address_listview_tv_name.setText(mlist.get(position).getConsigneeName());
		holder.activity_address_listview_tv_phone.setText(mlist.get(position).getPhone());
		// Each branch sets a background, so a recycled row never keeps the icon of the entry it
		// showed before.
		if (mType == 0) {

			// Only the row whose index equals mPosition gets the chosen icon; every other row in
			// display mode gets the unchosen icon.
			if (position == mPosition) {
				holder.activity_address_listview_to.setBackgroundResource(R.drawable.soltevik_choosen);
			} else {
				holder.activity_address_listview_to.setBackgroundResource(R.drawable.soltevik_unchoosen);
			}
		} else {
			holder.activity_address_listview_to.setBackgroundResource(R.drawable.soltevik_me_order_address_edit);
		}
		return convertView;
	}

	class ViewHolder {
		public ImageView activity_address_listview_to;
		public TextViewForPingFang activity_address_listview_tv_name;
		public TextViewForPingFang activity_address_listview_tv_phone;
		public TextViewForPingFang activity_address_listview_tv_address;
	}
}
