/*
 * Binds User items into an alphabetical artist list with a sidebar index. Each row shows a
 * Glide-loaded avatar and the name. A selected user gets a check mark and an accent name colour. A
 * letter header appears only on the first row of each letter group, and finding that row means
 * scanning the data on every bind.
 */
package com.soltevik.android.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.cangyishu.sidebar.User;

import java.util.List;

public class ArtistsAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    public static final String TAG = ArtistsAdapter.class.getSimpleName();


    public ArtistsAdapter(int layoutResId, List<User> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        // Defaults are reset first because rows are recycled. The selection block below sets both
        // views again for every row either way.
        helper.setTextColor(R.id.tv_preview_order_artist_name, Color.parseColor("#3d4453"));
        helper.setVisible(R.id.iv_sidebar_choose, false);

        // 加载图片
        Glide.with(
                getContext()
        ).load(
                item.getImg_url()
        ).into(
                (ImageView) helper.getView(R.id.iv_artist_header)
        );

        // 设置首字母
        String cataLog = item.getFirstLetter();
        // The header shows only when this row is the first one whose letter matches, ignoring
        // case. With letters a, a, b, rows 0 and 2 show headers "A" and "B", and row 1 hides its
        // header.
        if (helper.getLayoutPosition() == getPositionForSection(cataLog)) {
            helper.getView(R.id.tv_sidebar_catalog).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_sidebar_catalog, item.getFirstLetter().toUpperCase());
        } else {
            helper.getView(R.id.tv_sidebar_catalog).setVisibility(View.GONE);
        }


        // 设置选中
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_preview_order_artist_name, Color.parseColor("#3c948b"));
            helper.setVisible(R.id.iv_sidebar_choose, true);
        } else {
            helper.setTextColor(R.id.tv_preview_order_artist_name, Color.parseColor("#3d4453"));

            helper.setVisible(R.id.iv_sidebar_choose, false);
        }

        // 设置名称
        helper.setText(R.id.tv_preview_order_artist_name, item.getName());


    }

    /**
     * Returns the index of the first item whose first letter equals section, ignoring case, or -1
     * if there is none. This is a linear scan, and it runs once per bound row.
     */
    private int getPositionForSection(String section) {
        for (int i = 0; i < getData().size(); i++) {
            String sortStr = getData().get(i).getFirstLetter();
            if (section.equalsIgnoreCase(sortStr)) {
                return i;
            }
        }
        return -1;
    }
}
