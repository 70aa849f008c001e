/*
 * Recycler adapter for the horizontal topics strip. Each Ads entry shows its title, plus an image
 * that Glide loads from the ad's image URL with the application's medium_3x size suffix appended.
 */
package com.soltevik.android.ui.adapter.find.original;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.original.Ads;
import com.soltevik.android.application.SoftApplication;

import java.util.List;

public class TopicsAdapter extends BaseQuickAdapter<Ads, BaseViewHolder> {

    /**
     * The constructor is package-private, so the adapter is built from within this package, where
     * OriginalAdapter creates it over a topics item's ads list.
     */
    TopicsAdapter(List<Ads> data) {
        super(R.layout.item_original_topics_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Ads item) {

        helper.setText(R.id.item_original_topics_item_title, item.getTitle());

        String url = item.getImgUrl() + SoftApplication.softApplication.getMedium_3x();

        Glide.with(getContext()).load(url).into((ImageView) helper.getView(R.id.item_original_topics_item_img));
    }
}
