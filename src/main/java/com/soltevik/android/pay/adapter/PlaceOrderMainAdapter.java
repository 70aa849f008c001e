/*
 * Binds PreviewMainListBean items into rows of the layout passed to the constructor, through
 * BaseQuickAdapter's convert callback. Each call loads the image and fills artist, work name,
 * material, size, price and total price. It then sets the visibility of the edition and frame
 * lines from the item's fields. The rules match PlaceOrderItemAdapter's rows, without activity
 * grouping or switches.
 */
package com.soltevik.android.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.pay.bean.PreviewMainListBean;
import com.soltevik.android.util.StringUtil;

public class PlaceOrderMainAdapter extends BaseQuickAdapter<PreviewMainListBean, BaseViewHolder> {
    public Context context;

    /**
     * The layout must contain every view id that convert looks up.
     */
    public PlaceOrderMainAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PreviewMainListBean bean) {
        // The same fixed processing suffix as in the item list is appended to the image URL.
        Glide.with(context).load(bean.getImgUrl() + "@615w_1e_1c_1pr.src").into((ImageView) holder.getView(R.id.activity_placemain_item_rl_img));
        holder.setText(R.id.activity_placemain_item_rl_name, bean.getArtistName());
        holder.setText(R.id.activity_placemain_item_rl_zuopinname, bean.getArtworkName());
        holder.setText(R.id.activity_placemain_item_rl_martial, bean.getMaterial());
        holder.setText(R.id.activity_placemain_item_rl_size, bean.getSize());
        holder.setText(R.id.activity_placemain_item_rl_price, "￥" + StringUtil.removeZeroFromDouble(bean.Price));
        holder.setText(R.id.activity_placemain_item_rl_heji_price, "￥" + StringUtil.removeZeroFromDouble(bean.getFrameAmount()));
        // Visibility and text are set in both branches, so a recycled holder never keeps the
        // previous item's edition. An empty edition stays INVISIBLE to keep the row height.
        if (bean.getEdition() == null || bean.getEdition().equalsIgnoreCase("")) {
            holder.getView(R.id.activity_placemain_item_rl_editions).setVisibility(View.INVISIBLE);
            holder.setText(R.id.activity_placemain_item_rl_editions, "  ");
        } else {
            holder.getView(R.id.activity_placemain_item_rl_editions).setVisibility(View.VISIBLE);
            holder.setText(R.id.activity_placemain_item_rl_editions, "版号:" + bean.getEdition());
        }
        // The frame line hides when there is no frame, whether or not padding is set. With a frame
        // but no padding, a fixed text replaces the padding.
        if (StringUtil.isNullOrEmpty(bean.getFrame())) {
            if (StringUtil.isNullOrEmpty(bean.getPadding())) {
                holder.getView(R.id.activity_placemain_item_rl_frame).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.activity_placemain_item_rl_frame).setVisibility(View.GONE);
            }
        } else {
            if (StringUtil.isNullOrEmpty(bean.getPadding())) {
                holder.getView(R.id.activity_placemain_item_rl_frame).setVisibility(View.VISIBLE);
                holder.setText(R.id.activity_placemain_item_rl_frame, "画框装裱:" + bean.getFrame() + " 无卡纸");
            } else {
                holder.getView(R.id.activity_placemain_item_rl_frame).setVisibility(View.VISIBLE);
                holder.setText(R.id.activity_placemain_item_rl_frame, "画框装裱:" + bean.getFrame() + " " + bean.getPadding());
            }
        }
    }
}
