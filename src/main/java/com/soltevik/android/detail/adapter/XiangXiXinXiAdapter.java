/*
 * Feeds a list view with key/value text rows. setData stores two parallel string lists, getCount
 * sizes the list from the keys, and getView fills a recycled or freshly inflated row with the key
 * and value at the same position. setData does not notify the list view itself, so rows change
 * only when the view next redraws.
 */
package com.soltevik.android.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.soltevik.android.R;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.List;

public class XiangXiXinXiAdapter extends BaseAdapter{
	
	public Context mcContext;
	/**
	 * These are parallel lists: entry i of listKey labels entry i of listValue, so listValue needs
	 * at least as many entries as listKey.
	 */
	public List<String> listKey,listValue;
	
	public XiangXiXinXiAdapter(Context context) {
		mcContext = context;
	}
	
	/**
	 * 设置数据
	 * @param listKey
	 * @param listValue
	 */
	public void setData(List<String> listKey,List<String> listValue) {
		this.listKey = listKey;
		this.listValue = listValue;
	}

	@Override
	public int getCount() {
		// The row count comes only from listKey. Before setData it is null, so the list shows zero
		// rows.
		return this.listKey == null ? 0 : this.listKey.size();
	}

	@Override
	public Object getItem(int position) {
		return this.listKey.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no row to reuse, so one is inflated and its two text
		// views are cached in a ViewHolder stored as the tag. Reused rows fetch the holder back
		// instead of searching the layout again.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mcContext).inflate(R.layout.fragment_xiangxixinxi_listitem, null);
			holder.fragment_xiangxixinxi_list_item_key = (TextViewForPingFang)convertView.findViewById(R.id.fragment_xiangxixinxi_list_item_key);
			holder.fragment_xiangxixinxi_list_item_value = (TextViewForPingFang)convertView.findViewById(R.id.fragment_xiangxixinxi_list_item_value);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The key and value are read with the same position, so row 0 shows listKey[0] beside
		// listValue[0].
		holder.fragment_xiangxixinxi_list_item_key.setText(this.listKey.get(position));
		holder.fragment_xiangxixinxi_list_item_value.setText(this.listValue.get(position));
	
		return convertView;
	}
	
	public class ViewHolder {
		public TextViewForPingFang fragment_xiangxixinxi_list_item_key;
		public TextViewForPingFang fragment_xiangxixinxi_list_item_value;
	}

}
