/*
 * AdapterView adapter for the popular-artwork row layout that fills the image, artist name,
 * artwork name, price and like count from the list by position. Unlike the recycler version it
 * shows every price, zero included, with a currency prefix, and shows the like count instead of
 * heat.
 */
package com.soltevik.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.ArtWorksBean;

import java.util.List;

public class CullingHotListAdapter extends BaseAdapter{


    public Context mContext;
    public List<ArtWorksBean> mList;
    public CullingHotListAdapter(List<ArtWorksBean> list, Context cxt) {

        this.mList = list;
        this.mContext = cxt;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so an AdapterView asks this adapter for no rows.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and replaces convertView, so nothing from a
        // previously shown row carries over.
        convertView=LayoutInflater.from(mContext).inflate(R.layout.y_find_item_hotartworks_item,null);
        ImageView iv = (ImageView) convertView.findViewById(R.id.y_find_hotitem_iv);
        TextView tv_name= (TextView) convertView.findViewById(R.id.y_find_hotitem_tv_name);
        TextView tv_artworkname= (TextView) convertView.findViewById(R.id.y_find_hotitem_tv_artworkname);
        TextView tv_price = (TextView) convertView.findViewById(R.id.y_find_hotitem_tv_price);
        TextView tv_num=(TextView) convertView.findViewById(R.id.y_find_hotitem_tv_num);
        // The main color must parse with Color.parseColor or this line throws.
        Glide.with(mContext).load(mList.get(position).getImgUrl() + "@410w_1e_1c_1pr.src").placeholder(new ColorDrawable(Color.parseColor(mList.get(position).getMainColor()))).into(iv);
        tv_name.setText(mList.get(position).getArtistName());
        tv_artworkname.setText(mList.get(position).getArtworkName());
        // The price is concatenated without formatting, and zero is shown like any other price.
        tv_price.setText("￥"+mList.get(position).getPrice());
        tv_num.setText(""+mList.get(position).getCountLike());

        return convertView;
    }

}
