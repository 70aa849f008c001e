/*
 * Renders each address as a row with the consignee name, the phone, a readable address line, and
 * an icon whose style depends on a mode flag. The activity supplies the list through setData, the
 * mode through setImageType and the marked row through setChoosedPosition. It then calls
 * notifyDataSetChanged, because none of these setters redraw anything themselves. Province, city
 * and district codes in each entry are turned into names through CityUtils.
 */
package com.soltevik.android.my.address.adapter;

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

/**
 * 收货地址adapter
 *
 */
public class ReceiverAddressAdapter extends BaseAdapter{
	private Context mcContext;
	private List<AddressListBean> mlist;
	/**
	 * 0 selects the chosen/unchosen icons; any other value shows the edit icon on every row.
	 */
	private int mType = 0;
	/**
	 * Row that gets the chosen icon while mType is 0. It defaults to the first row.
	 */
	private int mPosition = 0;
    private CityUtils cityUtils;
	
	/**
	 * Stores the caller's reference rather than a copy, so the activity and the adapter see the
	 * same rows.
	 */
	public void setData(List<AddressListBean> list){
		mlist = list;
	}
	
	 public ReceiverAddressAdapter(Context context) {
	         this.mcContext = context;
	         cityUtils = new CityUtils(mcContext);
	    }

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView is never asked for a row before setData.
		return mlist == null ? 0 : mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, not the address Id.
		return position;
	}

	public void setImageType(int type){
		mType = type;
	}
	
	public int getImageType(){
		return mType;
	}
	
	public void setChoosedPosition(int position){
		mPosition = position;
	}
	
	public int getChoosedPosotion(){
		return mPosition;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled row reuses the ViewHolder stored in its tag, which skips inflation and the
		// findViewById lookups.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mcContext).inflate(R.layout.activity_address_listview_item, null);
			viewHolder.activity_address_listview_to = (ImageView)convertView.findViewById(R.id.activity_address_listview_to);
			viewHolder.activity_address_listview_tv_name = (TextViewForPingFang)convertView.findViewById(R.id.activity_address_listview_tv_name);
			viewHolder.activity_address_listview_tv_phone = (TextViewForPingFang)convertView.findViewById(R.id.activity_address_listview_tv_phone);
			viewHolder.activity_address_listview_tv_address = (TextViewForPingFang)convertView.findViewById(R.id.activity_address_listview_tv_address);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		AddressListBean addressListBean = mlist.get(position);
		String province = addressListBean.getProvince();
		String city = addressListBean.getCity();
		String district = addressListBean.getDistrict();
		String detail = addressListBean.getDetail();
		
		// Each code is mapped to a display name. The address line is province, city, district and
		// detail, joined by single spaces.
		String province_name = cityUtils.getName(province);
		String city_name = cityUtils.getName(city);
		String district_name = cityUtils.getName(district);
		//收货地址详情（省、 市、地区、详细地址）
		viewHolder.activity_address_listview_tv_address.setText(
				province_name + " " + city_name + " " +district_name + " " + detail);
		//收货人
		viewHolder.activity_address_listview_tv_name.setText(mlist.get(position).getConsigneeName());
		//收货电话
		viewHolder.activity_address_listview_tv_phone.setText(mlist.get(position).getPhone());
		
		/*
		 * 图标 ， 当mType =0时，生成可点选样式 ， 不为0时，生成编辑样式
		 */
		if (mType == 0) {
			// For example, with mPosition 2, row 2 gets the chosen icon and every other row gets
			// the unchosen one.
			if (position == mPosition) {
				viewHolder.activity_address_listview_to.setBackgroundResource(R.drawable.soltevik_choosen);
			}else {
				viewHolder.activity_address_listview_to.setBackgroundResource(R.drawable.soltevik_unchoosen);
			}
		}else {
			viewHolder.activity_address_listview_to.setBackgroundResource(R.drawable.soltevik_me_order_address_edit);
		}
		
		return convertView;
	}

	class ViewHolder{
		public ImageView  activity_address_listview_to;
		public TextViewForPingFang  activity_address_listview_tv_name,
		                            activity_address_listview_tv_phone,
		                            activity_address_listview_tv_address;
	}
}
