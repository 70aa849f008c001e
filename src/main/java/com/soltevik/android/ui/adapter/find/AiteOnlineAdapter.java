/*
 * Recycler adapter that shows each Items entry as a single image. The row layout is fixed, and
 * convert uses Glide to load the entry's image URL into the row's image view, replacing whatever a
 * recycled row showed before.
 */
package com.soltevik.android.ui.adapter.find;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.Items;

import java.util.List;

public class AiteOnlineAdapter extends BaseQuickAdapter<Items, BaseViewHolder> {

    public AiteOnlineAdapter(List<Items> data) {
        super(R.layout.item_aite_online_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Items item) {
        ImageView imageView=helper.getView(R.id.aite_online_grid_text);
        Glide.with(getContext())
                .load(item.getImgUrl())
                .into(imageView);
    }
}
