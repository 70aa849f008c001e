/*
 * Shows print filter options as cells with a name and an image, built from the app-wide medium 2x
 * suffix appended to each option's url. Tapping a cell opens the class listing screen for prints,
 * filtered by that option.
 */
package com.soltevik.android.ui.adapter.prints;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.ParamsBean;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.ui.activity.ClassActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewPrintParamsAdapter extends BaseQuickAdapter<ParamsBean, BaseViewHolder> {
    NewPrintParamsAdapter(List<ParamsBean> params) {
        super(R.layout.item_print_params_item, params);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ParamsBean item) {
        helper.setText(R.id.item_print_params_displayname_tv, item.getDisplayName());
        String imgUrl = item.getImgUrl() + SoftApplication.softApplication.getMedium_2x();
        ImageView imageView = helper.getView(R.id.item_print_params_iv);
        Glide.with(getContext()).load(imgUrl).into(imageView);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole ParamsBean is passed under the "minPrice-maxPrice" key, together with
                // the "Print" tag. The adapter's context is cast to Activity, so the list must be
                // hosted in one.
                Map params = new HashMap<>();
                params.put("minPrice-maxPrice", item);
                ClassActivity.startClassActivity((Activity) getContext(), params, "Print");
            }
        });

    }
}
