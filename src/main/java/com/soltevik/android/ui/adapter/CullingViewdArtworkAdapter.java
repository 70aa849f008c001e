/*
 * Binds artwork entries into list cells through BaseQuickAdapter, which calls convert once per
 * shown item with a recycled view holder. An item whose artwork id is 0 is drawn as a fixed image
 * with the name and price views hidden. Any other item gets a Glide-loaded picture over a
 * placeholder in the item's main color, artist and title text, and a price line. The caller
 * supplies the cell layout, which must contain every view id that convert looks up.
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

public class CullingViewdArtworkAdapter extends BaseQuickAdapter<ArtWorksBean, BaseViewHolder> {
    /**
     * Context passed to Glide.with for each load, so image requests follow this context's
     * lifecycle.
     */
    public Context mContext;

    public CullingViewdArtworkAdapter(int layoutResId, Context context, List<ArtWorksBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtWorksBean item) {
        // an item without artwork id is the "check more" entry
        if (item.getArtworkId() == 0) {
            helper.setVisible(R.id.y_find_viewedartwroks_tv_name, false);
            helper.setVisible(R.id.y_find_viewedartwroks_tv_price, false);
            helper.getView(R.id.y_find_viewedartwroks_iv).setBackgroundResource(R.drawable.y_check_more);
        } else {
            helper.setVisible(R.id.y_find_viewedartwroks_tv_name, true);
            // Clears the check-more background, because a recycled holder that last showed that
            // entry would otherwise keep it behind the loaded picture.
            helper.getView(R.id.y_find_viewedartwroks_iv).setBackgroundResource(0);
            // getMainColor must hold a string that Color.parseColor accepts, such as #RRGGBB;
            // otherwise parseColor throws IllegalArgumentException before the image load starts.
            Glide.with(mContext).load(item.getImgUrl()+"@410w_1e_1c_1pr.src").placeholder(new ColorDrawable(Color.parseColor(item.getMainColor()))).into((ImageView) helper.getView(R.id.y_find_viewedartwroks_iv));
            helper.setText(R.id.y_find_viewedartwroks_tv_name, item.getArtistName() + " . ");
            helper.setText(R.id.y_find_viewedartwroks_tv_artworkname, item.getArtworkName());
            // A price of exactly 0 shows the separate zero-price view instead of a number; both
            // views are set on every bind so that a recycled cell never shows both.
            if (item.getPrice() == 0){
                helper.getView(R.id.y_find_viewedartwroks_tv_price_zoro).setVisibility(View.VISIBLE);
                helper.getView(R.id.y_find_viewedartwroks_tv_price).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.y_find_viewedartwroks_tv_price_zoro).setVisibility(View.GONE);
                helper.getView(R.id.y_find_viewedartwroks_tv_price).setVisibility(View.VISIBLE);
                // The number's text form is produced by StringUtil.removeZeroFromDouble, and the
                // yuan sign is put in front of it.
                helper.setText(R.id.y_find_viewedartwroks_tv_price, "￥" + StringUtil.removeZeroFromDouble(item.getPrice()));
            }
        }
    }
}
