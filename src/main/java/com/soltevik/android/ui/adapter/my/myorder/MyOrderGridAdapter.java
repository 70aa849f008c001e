/*
 * Shows order images as square grid cells, each a third of a given width less a margin. setData
 * stores the list, and getCount treats a null list as empty. getView inflates a new item on each
 * call, sizes its ImageView and loads the thumbnail with Glide.
 */
package com.soltevik.android.ui.adapter.my.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.myorder.MyOrderDetailsBean;
import com.soltevik.android.util.DensityUtil;

import java.util.List;

public class MyOrderGridAdapter extends BaseAdapter {
    public Context mContext;
    public List<MyOrderDetailsBean> mList;
    /**
     * Appended to each item's value to form the image URL.
     */
    public static final String small = "@205w_1e_1c_1pr.src";
    /**
     * The width everything is sized from; each cell gets a third of it after the margin is taken
     * off.
     */
    public int mwidth;
    public MyOrderGridAdapter( Context context,int width) {
        super();
        this.mContext = context;
        this.mwidth=width;
    }

    public void setData(List<MyOrderDetailsBean> mlist) {
        this.mList = mlist;
    }

    @Override
    public int getCount() {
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
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_all_order_list_item_grid, null);

        ImageView iv = (ImageView) itemView.findViewById(R.id.fragment_all_order_list_item_grid_iv);
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        // Example: with mwidth 1080 and dip2px returning 60 for 20, each side is (1080-60)/3 =
        // 340; integer division drops any remainder.
        lp.width= (mwidth-DensityUtil.dip2px(mContext,20))/3;
        lp.height= (mwidth-DensityUtil.dip2px(mContext,20))/3;
        iv.setLayoutParams(lp);
        Glide.with(mContext).
                load(mList.get(position).getValue()+small).placeholder(R.color.acolor_c8).
                error(R.color.acolor_c8).
                fitCenter().
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(iv);
        return itemView;
    }
}
