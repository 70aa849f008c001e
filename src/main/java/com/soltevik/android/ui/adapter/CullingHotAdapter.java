/*
 * Binds popular artworks to ranked rows. The first three positions give the number view their own
 * color and size, and every other row gets that view's original styling back. Each row also shows
 * an image with a color placeholder, the artist and artwork names, and either a price or the
 * price_zoro view when the price is zero. The number view then shows the heat count.
 */
package com.soltevik.android.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.ArtWorksBean;
import com.soltevik.android.util.StringUtil;

import java.util.List;

public class CullingHotAdapter extends BaseQuickAdapter<ArtWorksBean, BaseViewHolder> {

    public Context mContext;

    public CullingHotAdapter(List<ArtWorksBean> data, Context context) {
        super(R.layout.y_find_item_hotartworks_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtWorksBean item) {

        TextView numView = helper.getView(R.id.y_find_hotitem_tv_num);
        // The view's own color list and size go into its tag on first bind, before any rank
        // styling. Later binds of a recycled row can then restore them; capturing after styling
        // would store the rank look as the default.
        if (numView.getTag() == null) numView.setTag(new Object[]{numView.getTextColors(), numView.getTextSize()});
        if (helper.getLayoutPosition()==0){
            TextView y_find_hotitem_tv_num = helper.getView(R.id.y_find_hotitem_tv_num);
            y_find_hotitem_tv_num.setTextColor(Color.parseColor("#ee403c"));
            // setTextSize(float) uses scaled-pixel units, so this is 20sp, while the restore below
            // passes pixel units because getTextSize returned pixels.
            y_find_hotitem_tv_num.setTextSize(20);
        }else if (helper.getLayoutPosition()==1){
            TextView y_find_hotitem_tv_num = helper.getView(R.id.y_find_hotitem_tv_num);
            y_find_hotitem_tv_num.setTextColor(Color.parseColor("#f5a100"));
            y_find_hotitem_tv_num.setTextSize(18);
        }else if (helper.getLayoutPosition()==2){
            TextView y_find_hotitem_tv_num = helper.getView(R.id.y_find_hotitem_tv_num);
            y_find_hotitem_tv_num.setTextColor(Color.parseColor("#3c948b"));
            y_find_hotitem_tv_num.setTextSize(16);
        }else{
            Object[] defaults = (Object[]) numView.getTag();
            numView.setTextColor((ColorStateList) defaults[0]);
            numView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) defaults[1]);
        }

        // The main color must be a string Color.parseColor accepts, such as #RRGGBB, or this line
        // throws; a fixed suffix is appended to the image URL.
        Glide.with(mContext).load(item.getImgUrl()+"@410w_1e_1c_1pr.src").placeholder(new ColorDrawable(Color.parseColor(item.getMainColor()))).into((ImageView)helper.getView(R.id.y_find_hotitem_iv));
        helper.setText(R.id.y_find_hotitem_tv_name,item.getArtistName());
        helper.setText(R.id.y_find_hotitem_tv_artworkname,item.getArtworkName());
        // A price of exactly 0 hides the price text and shows the price_zoro view. Both
        // visibilities are set each time so recycled rows switch correctly.
        if (item.getPrice()==0){
            helper.getView(R.id.y_find_hotitem_tv_price).setVisibility(View.GONE);
            helper.getView(R.id.y_find_hotitem_tv_price_zoro).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.y_find_hotitem_tv_price).setVisibility(View.VISIBLE);
            helper.getView(R.id.y_find_hotitem_tv_price_zoro).setVisibility(View.GONE);
            helper.setText(R.id.y_find_hotitem_tv_price, "￥" + StringUtil.removeZeroFromDouble(item.getPrice()));
        }
        helper.setText(R.id.y_find_hotitem_tv_num,item.getHeat()+"");

    }

}
