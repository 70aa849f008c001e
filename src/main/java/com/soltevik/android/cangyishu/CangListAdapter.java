/*
 * Binds artwork entries into list rows, showing the artist, the title with its year, the material
 * with its size, and the price after a yuan sign. The picture view is given a fixed width, the
 * screen width less two 53dp margins, and a height that keeps the artwork's width-to-height ratio.
 * Glide then loads the medium-size image. Load-more behaviour comes from the LoadMoreModule
 * interface.
 */
package com.soltevik.android.cangyishu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.StringUtil;

import java.util.List;

public class CangListAdapter extends BaseQuickAdapter<ArtWorksBean,BaseViewHolder> implements LoadMoreModule {

    public CangListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void setNewData(List<ArtWorksBean> data) {
        super.setNewData(data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ArtWorksBean item) {
        helper.setText(R.id.activity_cang_list_item_name,item.getArtistName());
        helper.setText(R.id.activity_cang_list_item_nameandyear,item.getArtworkName()+","+item.getYear());
        helper.setText(R.id.activity_cang_list_item_materandsize,item.getArtworkMaterial()+" "+item.getSize());
        helper.setText(R.id.activity_cang_list_item_price,"￥"+ StringUtil.removeZeroFromDouble(item.getPrice()));

        int w = (int) item.getWidth();
        int h = (int) item.getHeight();
        int indeed_width = DensityUtil.getWidth(getContext())-DensityUtil.dip2px(getContext(),53)*2;
        // Integer math, truncated: if the screen is 1080 and the margin converts to 159, the width
        // is 762, and a 100 by 150 artwork gets 762*150/100 = 1143. The artwork width must be at
        // least 1 after the int cast for this division.
        int height = indeed_width*h/w;

        ImageView iv = helper.getView(R.id.activity_cang_list_item_iv);
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.width = indeed_width;
        lp.height = height;
        iv.setLayoutParams(lp);

        // The URL is the item URL with the app-wide medium 2x suffix appended. The main colour
        // must be a string that Color.parseColor accepts, such as #RRGGBB; otherwise it throws
        // IllegalArgumentException before the load starts.
        Glide.with(getContext()).load(item.getImgUrl()+ SoftApplication.softApplication.getAppConfigPic().getMedium_2x()).placeholder(new ColorDrawable(Color.parseColor(item.getMainColor()))).into((ImageView) helper.getView(R.id.activity_cang_list_item_iv));

    }
}
