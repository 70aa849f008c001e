/*
 * Binds one artwork per row of a load-more list: artist, name and year, material and size, and
 * price are always written, then the VIP flag from LoginContext decides whether that text or a
 * blur overlay with a login panel is visible. The image view is resized to a fixed width with the
 * source aspect ratio. The image is then loaded with the artwork's main colour as placeholder. The
 * adapter keeps no state of its own; each call to convert rebuilds the whole row from the bean and
 * the current login state.
 */
package com.soltevik.android.ui.adapter.cangyishu;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.StringUtil;

/**
 * Implementing LoadMoreModule lets the BaseQuickAdapter library attach its load-more footer and
 * callbacks to this adapter without extra code here.
 */
public class CangListAdapter extends BaseQuickAdapter<ArtWorksBean, BaseViewHolder> implements LoadMoreModule {

    public CangListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtWorksBean item) {
        // Text is filled in for every user, even non-VIP ones, so switching visibility below is
        // enough to reveal it; the price goes through removeZeroFromDouble before the yuan sign is
        // prepended.
        helper.setText(R.id.activity_cang_list_item_name, item.getArtistName())
                .setText(R.id.activity_cang_list_item_nameandyear, item.getArtworkName() + ',' + item.getYear())
                .setText(R.id.activity_cang_list_item_materandsize, item.getArtworkMaterial() + " " + item.getSize())
                .setText(R.id.activity_cang_list_item_price, "￥" + StringUtil.removeZeroFromDouble(item.getPrice()));
        // Both branches set all six views explicitly because rows are recycled, and a row bound
        // earlier under the other login state would otherwise keep its old visibility.
        if (LoginContext.getInstance().isVip()){
            helper.setVisible(R.id.activity_cang_list_item_name, true)
                    .setVisible(R.id.activity_cang_list_item_nameandyear, true)
                    .setVisible(R.id.activity_cang_list_item_materandsize, true)
                    .setVisible(R.id.activity_cang_list_item_price, true)
                    .setVisible(R.id.activity_cang_list_item_blur, false)
                    .setVisible(R.id.activity_cang_list_login_ll, false);
        }else{
            helper.setVisible(R.id.activity_cang_list_item_name, false)
                    .setVisible(R.id.activity_cang_list_item_nameandyear, false)
                    .setVisible(R.id.activity_cang_list_item_materandsize, false)
                    .setVisible(R.id.activity_cang_list_item_price, false)
                    .setVisible(R.id.activity_cang_list_item_blur, true)
                    .setVisible(R.id.activity_cang_list_login_ll, true);
        }
        int imgwidth = item.getImgWidth();
        int imgheight = item.getImgHeight();
        // Example: on a 1080 px wide screen where dip2px(40) returns 120, width is 1080 - 240 =
        // 840; a 800x600 source then gets height 840 * 600 / 800 = 630.
        int width = DensityUtil.getWidth(getContext()) - DensityUtil.dip2px(getContext(), 40) * 2;
        // Integer arithmetic truncates the height and assumes a non-zero source width from the
        // bean.
        int height = width * imgheight / imgwidth;
        ImageView imageView = helper.getView(R.id.activity_cang_list_item_iv);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
        ImageView iv = helper.getView(R.id.activity_cang_list_item_iv);
        // The fixed suffix is appended unchanged to every image URL before loading.
        String imgurl = item.getImgUrl() + "@410w_1e_1c_1pr.src";
        // Color.parseColor throws IllegalArgumentException when the main colour string cannot be
        // parsed, so the bean must carry a valid colour such as "#RRGGBB".
        ImageLoader.INSTANCE.display(getContext(), iv, imgurl, Color.parseColor(item.getMainColor()));
    }
}
