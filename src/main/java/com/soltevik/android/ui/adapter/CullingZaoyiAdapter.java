/*
 * Binds artwork entries into cells of the y_find_item_zaoyi_item layout through BaseQuickAdapter's
 * per-item convert callback. Each cell gets a Glide-loaded picture over a main-color placeholder,
 * the artist and title, and either a formatted price or a zero-price view. Only the cell at
 * adapter position 0 shows an extra marker view.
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

public class CullingZaoyiAdapter extends BaseQuickAdapter<ArtWorksBean, BaseViewHolder> {
    public Context mContext;

    public CullingZaoyiAdapter(List<ArtWorksBean> data, Context context) {
        super(R.layout.y_find_item_zaoyi_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtWorksBean item) {
            // Position is read at bind time, so the marker follows whatever item is currently
            // first. The else branch resets recycled holders, and GONE frees the marker's space
            // instead of leaving a gap.
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.y_find_zaoyiitem_iv_visible).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.y_find_zaoyiitem_iv_visible).setVisibility(View.GONE);
            }
            // As in the viewed-artwork adapter, a main color that Color.parseColor cannot read
            // throws before the picture loads.
            Glide.with(mContext).load(item.getImgUrl()+"@410w_1e_1c_1pr.src").placeholder(new ColorDrawable(Color.parseColor(item.getMainColor()))).into((ImageView) helper.getView(R.id.y_find_zaoyiitem_iv_artwork));
            helper.setText(R.id.y_find_zaoyiitem_tv_name, item.getArtistName() + " . ");
            helper.setText(R.id.y_find_zaoyiitem_tv_artworkname, item.getArtworkName());
        // A price of 0 swaps in the zero-price view. Both views are toggled as a pair on every
        // bind, so a reused cell never keeps a stale price.
        if (item.getPrice() == 0){
            helper.getView(R.id.y_find_zaoyiitem_tv_price_zoro).setVisibility(View.VISIBLE);
            helper.getView(R.id.y_find_zaoyiitem_tv_price).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.y_find_zaoyiitem_tv_price_zoro).setVisibility(View.GONE);
            helper.getView(R.id.y_find_zaoyiitem_tv_price).setVisibility(View.VISIBLE);
            helper.setText(R.id.y_find_zaoyiitem_tv_price, "￥" + StringUtil.removeZeroFromDouble(item.getPrice()));
        }
    }
}
