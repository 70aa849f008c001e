/*
 * Binds artworks to price cards showing the image, artwork and artist names, a current price and a
 * struck-through original price. For collected artworks seen by non-VIP users, convert hides the
 * original price and handlerPrice replaces the price with a locked notice. Other rows show the
 * formatted price in tomato. Every branch resets color, visibility and drawables so recycled rows
 * carry nothing over from the previous item.
 */
package com.soltevik.android.ui.adapter.newculling;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.findnew.NewArtworks;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.util.StringUtil;

import java.util.List;

public class NewCullingPriceAdapter extends BaseQuickAdapter<NewArtworks,BaseViewHolder>{
    public Context mContext;
    public int mWidth;

    public NewCullingPriceAdapter(int layoutResId, List<NewArtworks> data, Context mContext, int width) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.mWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewArtworks item) {


        //作品名称作者名称
        helper.setText(R.id.setprice_item_tv_artwork_name, item.getArtworkName())
                .setText(R.id.setprice_item_tv_artist_name, item.getArtistName());

        ImageView iv = helper.getView(R.id.new_find_setprice_item_iv);
        ImageLoader.INSTANCE.display(mContext, iv, item.getImgUrl() + "@410w_1e_1c_1pr.src");

        TextView tv = helper.getView(R.id.new_find_setprice_item_tv_orprice);
        // setFlags replaces all paint flags with strike-through alone, so the next line has to
        // turn anti-aliasing back on.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);

        TextView priceTv = helper.getView(R.id.new_find_setprice_item_tv_price);
        TextView oraPriceTv = helper.getView(R.id.new_find_setprice_item_tv_orprice);
        // Login state is read at bind time, so a row reflects a change in VIP status only when it
        // is rebound.
        if (item.isCollect() && !LoginContext.getInstance().isVip()) {
            oraPriceTv.setVisibility(View.GONE);
            priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));

            handlerPrice(priceTv, true, "￥"+ StringUtil.formatPrice(String.valueOf(item.getPrice())));
        }else{
            oraPriceTv.setVisibility(View.VISIBLE);
            priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.tomato));
            // Clears any lock icon a recycled row may still carry from a locked item.
            priceTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            helper.setText(R.id.new_find_setprice_item_tv_price,"￥"+StringUtil.formatPrice(String.valueOf(item.getPrice())));
        }


        //原价
        helper.setText(R.id.new_find_setprice_item_tv_orprice,"￥"+ StringUtil.formatPrice(String.valueOf(item.getOriginalPrice())));
    }

    /**
     * When locked for a non-VIP user, shows the lock icon and notice. Otherwise it clears the icon
     * and shows the price, treating a string equal to "0" as locked too.
     */
    private void handlerPrice(TextView tvPrice, boolean isLock, String price) {
        if (isLock && !LoginContext.getInstance().isVip()) {
            tvPrice.setText("VIP可见详情");
            tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getDrawable(R.drawable.icon_lock), null, null, null);
        } else {
            tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            if (price.equals("0")) {
                tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getDrawable(R.drawable.icon_lock), null, null, null);
                tvPrice.setText("VIP可见详情");
            } else {
                tvPrice.setText(price);
            }
        }
    }


}
