/*
 * Binds one ArtWorksBean to an item_recommend row. The name and material are each cut to five
 * characters plus "..." and joined with a comma. The image URL gets a fixed suffix before
 * ImageLoader loads it, together with the item's parsed main color. The price area shows either a
 * fixed label with an icon, or the formatted price.
 */
package com.soltevik.android.ui.adapter.recommend;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.ArtWorksBean;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.util.StringUtil;

/**
 * @Description: 作品列表适配器（发现）
 */
public class RecommendListAdapter extends BaseQuickAdapter<ArtWorksBean, BaseViewHolder> {

    public RecommendListAdapter() {
        super(R.layout.item_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtWorksBean item) {
        String material = item.getArtworkMaterial();
        // Only strings longer than five characters are cut, so a seven-character material keeps
        // its first five characters and becomes eight characters long with the dots; a
        // five-character one is left as it is.
        if (material.length() > 5) {
            material = material.substring(0, 5) + "...";
        }
        String name = item.getArtworkName();
        if (name.length() > 5) {
            name = name.substring(0, 5) + "...";
        }
        helper.setText(R.id.item_recommend_tv_artworkname, name + ", " + material);

        ImageView imageView = helper.getView(R.id.item_recommend_iv_artwork);

        String imgUrl = item.getImgUrl() + "@410w_1e_1c_1pr.src";

        // Color.parseColor throws IllegalArgumentException when getMainColor returns text it
        // cannot read as a color, so a bad color value stops the binding of this row.
        ImageLoader.INSTANCE.display(getContext(), imageView, imgUrl, Color.parseColor(item.getMainColor()));

        ImageView ivSoleOut = helper.getView(R.id.item_recommend_iv_price_icon);
        // A price of exactly zero selects the hidden-price case: the icon is shown and the fixed
        // label replaces the amount; any other value, including a negative one, is formatted as a
        // price.
        if (item.getPrice() == 0.0) {
            ivSoleOut.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_recommend_tv_price, "VIP\u53ef\u89c1\u4ef7\u683c");
        } else {
            ivSoleOut.setVisibility(View.GONE);
            String price = "\uffe5" + StringUtil.removeZeroFromDouble(item.getPrice());
            helper.setText(R.id.item_recommend_tv_price, price);
        }
    }
}
