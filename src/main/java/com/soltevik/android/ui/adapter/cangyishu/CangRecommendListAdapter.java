/*
 * Feeds a ListView of recommended artworks through the classic BaseAdapter pattern: setData stores
 * the list and refreshes, and getView inflates or recycles a row and then fills it. The type field
 * picks between a lock icon with a VIP-only price label (0) and the real price (1). Each image is
 * resized to a fixed width with the source aspect ratio and loaded through Glide with a
 * main-colour placeholder. setType only stores the value, so it shows on rows bound after the next
 * refresh.
 */
package com.soltevik.android.ui.adapter.cangyishu;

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
import com.bumptech.glide.RequestBuilder;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.StringUtil;

import java.util.List;

public class CangRecommendListAdapter extends BaseAdapter {
    /**
     * Holder kept in the row's tag so findViewById runs once per inflated row instead of on every
     * bind.
     */
    public class Viewhold {
    	ImageView activity_cang_recommend_item_iv; // 图片
    	ImageView activity_cang_recommend_item_iv_lock; // 锁
    	TextView activity_cang_recommend_item_tv_name; // 作者名字
    	TextView activity_cang_recommend_item_tv_year; // 年份和作品名称
        TextView activity_cang_recommend_item_tv_price; // 价格

    }

    public Context mContext; // 上下文
    public List<ArtWorksBean> mList; // 数据集合
    /**
     * Only 0 and 1 are handled in getView; any other value touches neither the lock nor the price
     * text, so a recycled row keeps whatever it showed last.
     */
    public int type = 0;

    public CangRecommendListAdapter(Context pContext, int type) {
        mContext = pContext;
        this.type = type;
    }

    /**
     * 设置作品数据
     *
     * @param list 作品数据集合
     */
    public void setData(List<ArtWorksBean> list) {
        // The list reference itself is kept, so later changes to it by the caller show up on the
        // next refresh.
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * 设置显示方式 0: 显示锁和"VIP可见价格", 1: 显示价格
     *
     * @param type 显示方式 0: 显示锁和"VIP可见价格", 1: 显示价格
     */

    public void setType(int type) {
        // No notifyDataSetChanged here; call setData or notify afterwards for visible rows to
        // switch mode.
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a row before setData has
        // been called.
        return null == mList ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
        Viewhold viewhold = null;
        if (null == pConvertView) {
            viewhold = new Viewhold();
            // Inflating against the parent with attachToRoot false gives the row correct layout
            // params without adding it to the list twice.
            pConvertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_cang_recommend_list_item, pParent, false);
            viewhold.activity_cang_recommend_item_iv = (ImageView) pConvertView.findViewById(R.id.activity_cang_recommend_item_iv);
            viewhold.activity_cang_recommend_item_iv_lock = pConvertView.findViewById(R.id.activity_cang_recommend_item_iv_lock);
            viewhold.activity_cang_recommend_item_tv_name = (TextView) pConvertView.findViewById(R.id.activity_cang_recommend_item_tv_name);
            viewhold.activity_cang_recommend_item_tv_year = (TextView) pConvertView.findViewById(R.id.activity_cang_recommend_item_tv_year);
            viewhold.activity_cang_recommend_item_tv_price = (TextView) pConvertView.findViewById(R.id.activity_cang_recommend_item_tv_price);
            pConvertView.setTag(viewhold);
        } else {
            // A recycled view always carries the holder set when it was first inflated.
            viewhold = (Viewhold) pConvertView.getTag();
        }
        //长和宽转换
        int imgwidth = (int) mList.get(pPosition).getWidth();
        int imgheight = (int) mList.get(pPosition).getHeight();
        // Example: on a 1080 px screen where dip2px(55) returns 165, width is 1080 - 330 = 750; a
        // 1000x1500 source gives height 750 * 1500 / 1000 = 1125, truncated by integer division.
        int width = DensityUtil.getWidth(mContext) - DensityUtil.dip2px(mContext, 55) * 2;
        int height = width * imgheight / imgwidth;
        ViewGroup.LayoutParams params = viewhold.activity_cang_recommend_item_iv.getLayoutParams();
        params.width = width;
        params.height = height;
        viewhold.activity_cang_recommend_item_iv.setLayoutParams(params);
        viewhold.activity_cang_recommend_item_tv_name.setText(mList.get(pPosition).getArtistName());
        viewhold.activity_cang_recommend_item_tv_year.setText(mList.get(pPosition).getArtworkName() + "," + mList.get(pPosition).getYear());
        if (type == 0) {

            viewhold.activity_cang_recommend_item_iv_lock. setVisibility(View.VISIBLE);
            viewhold.activity_cang_recommend_item_tv_price.setText("VIP可见价格");
        } else if (type == 1) {
            viewhold.activity_cang_recommend_item_iv_lock.setVisibility(View.GONE);
            viewhold.activity_cang_recommend_item_tv_price.setText("￥" + StringUtil.removeZeroFromDouble(mList.get(pPosition).getPrice()));
        }

        // The suffix comes from the application singleton and is appended as-is to the image URL.
        String url = SoftApplication.softApplication.getMedium_2x();
        RequestBuilder builder = Glide.with(mContext)
                .load(mList.get(pPosition).getImgUrl() + url)
                .placeholder(new ColorDrawable(Color.parseColor(mList.get(pPosition).getMainColor())));
        builder.into(viewhold.activity_cang_recommend_item_iv);
        return pConvertView;
    }
}
