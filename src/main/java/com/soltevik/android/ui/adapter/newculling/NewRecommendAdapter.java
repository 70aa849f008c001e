/*
 * Binds artworks to two-column cards whose image height follows each artwork's stored aspect
 * ratio. Each card has a shortened material and name caption, and collected artworks hide their
 * price behind a lock for non-VIP users.
 */
package com.soltevik.android.ui.adapter.newculling;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.findnew.NewArtworks;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.StringUtil;

import java.util.List;

public class NewRecommendAdapter extends BaseQuickAdapter<NewArtworks,BaseViewHolder>{

    public Context mContext;
    public int mWidth;



    public NewRecommendAdapter(int layoutResId, List<NewArtworks> data, Context context, int width) {
        super(layoutResId, data);
        this.mContext = context;
        this.mWidth = width;

    }


    @Override
    protected void convert(BaseViewHolder helper, NewArtworks item) {

        double oriHeight = item.getImgHeight();
        double oriWidth = item.getImgWidth();

        // Column width is the given width minus 42 dp, halved; for 1080 px and a 126 px deduction
        // this is 477 px.
        int px = (mWidth - DensityUtil.dip2px(mContext, 42)) / 2;

        ImageView imageView = helper.getView(R.id.new_find_recommend_item_iv);

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = px;
        // Keeps the stored ratio; for example, 800 x 1200 at 477 px wide gives 1.5 * 477 = 715 px
        // high.
        lp.height = (int) (oriHeight / oriWidth * px);
        imageView.setLayoutParams(lp);

        String tag = item.getArtworkMaterial();
        String name = item.getArtworkName();
        // Caption parts longer than five characters are cut to five plus "...", so "Acrylic"
        // becomes "Acryl...".
        if (tag.length() > 5) {
            tag = tag.substring(0, 5) + "...";
        }
        if (name.length() > 5) {
            name = name.substring(0, 5) + "...";
        }

        ImageView lockIv = helper.getView(R.id.new_find_recommend_item_iv_lock);
        TextView priceTv = helper.getView(R.id.new_find_recommend_item_tv_price);

        if (item.isCollect() && !LoginContext.getInstance().isVip()) {
            helper.setText(R.id.new_find_recommend_item_tv_price, "VIP可见价格");
            // The lock icon is shown or hidden in both branches so recycled rows match their item.
            lockIv.setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.new_find_recommend_item_tv_price,"￥"+StringUtil.removeZeroFromDouble(item.getPrice()));
            lockIv.setVisibility(View.GONE);
            priceTv.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
        }

        helper.setText(R.id.new_find_recommend_item_tv_name,tag+", "+name);
    }
}
