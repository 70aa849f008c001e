/*
 * Binds artworks to rows showing an image with a color placeholder, the artist name with a
 * separator, the artwork name, and a price or the price_zoro view.
 */
package com.soltevik.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.ArtWorksBean;
import com.soltevik.android.util.StringUtil;

import java.util.List;

public class CullingOriginalContentAdapter extends BaseQuickAdapter<ArtWorksBean, BaseViewHolder>  {

    public Context mContext;
    public CullingOriginalContentAdapter(List<ArtWorksBean> data, Context context) {
        super(R.layout.y_find_item_zaoyi_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtWorksBean item) {
        // Color.parseColor must accept the main color string or binding throws; a fixed suffix is
        // appended to the image URL.
        Glide.with(mContext).load(item.getImgUrl() + "@410w_1e_1c_1pr.src").placeholder(new ColorDrawable(Color.parseColor(item.getMainColor()))).into((ImageView)helper.getView(R.id.y_find_zaoyiitem_iv_artwork));
        // The separator is appended here, so an artist name A displays as "A . ".
        helper.setText(R.id.y_find_zaoyiitem_tv_name,item.getArtistName()+" . ");
        helper.setText(R.id.y_find_zaoyiitem_tv_artworkname,item.getArtworkName());
        // Zero price shows the price_zoro view and hides the formatted price. Both views are set
        // each time so a recycled row never shows both.
        if (item.getPrice()==0){
            helper.getView(R.id.y_find_zaoyiitem_tv_price_zoro).setVisibility(View.VISIBLE);
            helper.getView(R.id.y_find_zaoyiitem_tv_price).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.y_find_zaoyiitem_tv_price_zoro).setVisibility(View.GONE);
            helper.getView(R.id.y_find_zaoyiitem_tv_price).setVisibility(View.VISIBLE);
            helper.setText(R.id.y_find_zaoyiitem_tv_price,"￥"+ StringUtil.removeZeroFromDouble(item.getPrice()));
        }
    }



}
