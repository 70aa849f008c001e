/*
 * Lays out custom menu items as image cells sized so five fit across the given width, each showing
 * the item's image through ImageLoader.
 */
package com.soltevik.android.ui.adapter.newculling;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.findnew.NewCustomMenus;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.util.DensityUtil;

import java.util.List;

public class NewCullingCustomAdapter extends BaseQuickAdapter<NewCustomMenus.Menus,BaseViewHolder>{

    public int mWidth;
    public Context mContext;

    public NewCullingCustomAdapter(int layoutResId, List<NewCustomMenus.Menus> data, int width, Context context) {
        super(layoutResId, data);
        this.mWidth = width;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCustomMenus.Menus item) {
        RelativeLayout rl = helper.getView(R.id.new_find_custommenu_item_rl);

        ViewGroup.LayoutParams lp = rl.getLayoutParams();

        // Subtracts 20 dp and splits the rest in five. For a 1080 px width, if dip2px yields 60
        // px, each cell is (1080 - 60) / 5 = 204 px; integer division drops any remainder.
        int dp = (mWidth - DensityUtil.dip2px(mContext, 20)) / 5;
        lp.width = dp;
        rl.setLayoutParams(lp);

        ImageView imageView = helper.getView(R.id.new_find_custommenu_item_iv);
        ImageLoader.INSTANCE.display(mContext,imageView,item.getImgUrl());
    }
}
