/*
 * ListView adapter for recommended artworks. Each row shows an image sized to the screen, the
 * artist, the title with its year, and a price shown or hidden by the type flag. setData and
 * setType each replace state and call notifyDataSetChanged so the list redraws. getView recycles
 * rows through a Viewhold kept in the row's tag.
 */
package com.soltevik.android.cangyishu.adapter;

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
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.StringUtil;

import java.util.List;

public class CangRecommendListAdapter extends BaseAdapter {

    public List<ArtWorksBean> mList;
    public Context mContext;

    /**
     * With 0 the row shows the lock and a VIP-login text in place of the price; with 1 it hides
     * the lock and shows the price. Any other value leaves the lock and price text as the recycled
     * row last had them.
     */
    public int type =0; // 0 未登录的 图锁 1登录了的

    public CangRecommendListAdapter(Context mContext, int type) {
        this.mContext = mContext;
        this.type = type;
    }

    public void setData(List<ArtWorksBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }
    public void setType(int type){
        this.type = type;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows, so no row is built before setData supplies data.
        return mList==null?0:mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Needs a list already set and a position within it.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids name slots, not artworks, and change meaning after
        // setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewhold viewhold;
        // A new row is inflated and its views looked up once, then cached in the tag. A recycled
        // row skips the lookups and takes the cached holder.
        if(convertView==null){
            viewhold = new Viewhold();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_cang_recommend_list_item,parent,false);
            viewhold.activity_cang_recommend_item_iv = (ImageView) convertView.findViewById(R.id.activity_cang_recommend_item_iv);
            viewhold.activity_cang_recommend_item_iv_lock = (ImageView) convertView.findViewById(R.id.activity_cang_recommend_item_iv_lock);
            viewhold.activity_cang_recommend_item_tv_name = (TextView) convertView.findViewById(R.id.activity_cang_recommend_item_tv_name);
            viewhold.activity_cang_recommend_item_tv_year = (TextView) convertView.findViewById(R.id.activity_cang_recommend_item_tv_year);
            viewhold.activity_cang_recommend_item_tv_price = (TextView) convertView.findViewById(R.id.activity_cang_recommend_item_tv_price);
            convertView.setTag(viewhold);
        }else{
            viewhold = (Viewhold) convertView.getTag();
        }
        int w = (int) mList.get(position).getWidth();
        int h = (int) mList.get(position).getHeight();
        int indeed_width = DensityUtil.getWidth(mContext)-DensityUtil.dip2px(mContext,55)*2;
        // Same scaling as the full list but with 55dp margins: if the screen is 1080 and the
        // margin converts to 165, the width is 750, and a 200 by 100 artwork gets 750*100/200 =
        // 375.
        int height = indeed_width*h/w;

        ViewGroup.LayoutParams layoutParams = viewhold.activity_cang_recommend_item_iv.getLayoutParams();
        layoutParams.width = indeed_width;
        layoutParams.height = height;
        viewhold.activity_cang_recommend_item_iv.setLayoutParams(layoutParams);

        viewhold.activity_cang_recommend_item_tv_name.setText(mList.get(position).getArtistName());
        viewhold.activity_cang_recommend_item_tv_year.setText(mList.get(position).getArtworkName()+","+mList.get(position).getYear());
        if(type ==0){
            viewhold.activity_cang_recommend_item_iv_lock.setVisibility(View.VISIBLE);
            viewhold.activity_cang_recommend_item_tv_price.setText("VIP登录可见价格");
        }else if(type ==1){
            viewhold.activity_cang_recommend_item_iv_lock.setVisibility(View.GONE);
            viewhold.activity_cang_recommend_item_tv_price.setText("￥"+ StringUtil.removeZeroFromDouble(mList.get(position).getPrice()));
        }
        // The main colour must parse as a colour string, or Color.parseColor throws before Glide
        // starts loading.
        Glide.with(mContext).load(mList.get(position).getImgUrl()+ SoftApplication.softApplication.getAppConfigPic().getMedium_2x()).placeholder(new ColorDrawable(Color.parseColor(mList.get(position).getMainColor()))).into(viewhold.activity_cang_recommend_item_iv);

        return convertView;
    }

    /**
     * Caches the row's five views so getView does not search the layout again on recycled rows.
     */
    public class Viewhold{
        ImageView activity_cang_recommend_item_iv;

        ImageView activity_cang_recommend_item_iv_lock;

        TextView activity_cang_recommend_item_tv_name;

        TextView activity_cang_recommend_item_tv_year;

        TextView activity_cang_recommend_item_tv_price;
    }
}
