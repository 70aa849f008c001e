package com.soltevik.android.ui.adapter.find;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.SpecialBean;

/**
 * Image-only adapter like the Dana one, with its load-more (SpecialFragment pages through it). The
 * caller supplies the item layout.
 */
public class SpecialAdapter extends BaseQuickAdapter<SpecialBean, BaseViewHolder> implements LoadMoreModule {

    public SpecialAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialBean item) {
        // The layout must contain an ImageView with this id.
        ImageView imageView=helper.getView(R.id.y_special_item_img);
        Glide.with(getContext())
                .load(item.getImgUrl())
                .into(imageView);
    }
}
