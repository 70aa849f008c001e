/*
 * Load-more capable recycler adapter that shows each DanaBean as one image, loaded with Glide from
 * the bean's URL.
 */
package com.soltevik.android.ui.adapter.find;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.DanaBean;

public class DanaAdapter extends BaseQuickAdapter<DanaBean, BaseViewHolder>implements LoadMoreModule{

    private static final String TAG = "DanaAdapter";

    /**
     * The caller chooses the row layout, which must contain a view with id y_dana_item_img,
     * because convert looks that view up and loads the image into it.
     */
    public DanaAdapter(int layoutResId) {
        super(layoutResId);


    }

    @Override
    protected void convert(BaseViewHolder helper, DanaBean item) {
        ImageView imageView=helper.getView(R.id.y_dana_item_img);
        Glide.with(getContext())
                .load(item.getImgUrl())
                .into(imageView);
    }
}
