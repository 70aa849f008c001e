/*
 * Binds ParamsBean filter options into list rows. Each row shows the display name, plus a swatch
 * image for the "颜色" display type or a shape image for "形状"; any other type shows text only.
 * Chosen items get a check mark and accent text. A chosen shape switches to its selected drawable,
 * and a chosen colour swatch gets a selector background.
 */
package com.soltevik.android.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.ParamsBean;

import java.util.List;

public class FilterTypeAdapter extends BaseQuickAdapter<ParamsBean, BaseViewHolder> {


    public FilterTypeAdapter(int layoutResId, List<ParamsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParamsBean item) {
        helper.setText(R.id.tv_filter_name, item.getDisplayName());
        // Both images are hidden and the swatch background reset to white before anything else,
        // because a recycled row may still show the images or the selector background from its
        // previous item.
        helper.getView(R.id.iv_filter_image).setVisibility(View.GONE);
        helper.getView(R.id.iv_filter_shape).setVisibility(View.GONE);
        helper.setBackgroundColor(R.id.iv_filter_image, ContextCompat.getColor(getContext(), R.color.white));
        String type = item.getDisplayType();
        // TextUtils.isEmpty covers both null and empty strings, so such items show neither image.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("颜色")) {
                helper.getView(R.id.iv_filter_image).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.iv_filter_image, item.getResourceId());
            }
            if (type.equals("形状")) {
                helper.getView(R.id.iv_filter_shape).setVisibility(View.VISIBLE);

                helper.setImageResource(R.id.iv_filter_shape, item.getResourceId());
            }
        }
        // For a chosen shape, the image set above is replaced. A "形状" row first binds
        // getResourceId and then getSelectResId, so it ends on the selected drawable.
        if (item.isChoosed()) {
            helper.getView(R.id.iv_filter_choose).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_filter_name, Color.parseColor("#3c948b"));
            if (!TextUtils.isEmpty(type) && type.equals("形状")) {
                helper.getView(R.id.iv_filter_shape).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.iv_filter_shape, item.getSelectResId());
            }
            if (!TextUtils.isEmpty(type) && type.equals("颜色")) {
                helper.setBackgroundResource(R.id.iv_filter_image, R.drawable.selector_filter_color);

            }

        } else {
            // Unchosen rows only reset the check mark and text colour; the images and swatch
            // background were already reset at the top.
            helper.getView(R.id.iv_filter_choose).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_filter_name, Color.parseColor("#3d4453"));
        }


    }
}
