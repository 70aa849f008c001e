/*
 * Shows a list of LifeSceneBean entries as square thumbnails inside slightly larger frames, with
 * one frame outlined in red and the others in gray. setData replaces the list and setPosition
 * moves the red outline, and both redraw every row. onCreateViewHolder inflates a LifeViewHolder,
 * and onBindViewHolder sizes it, colours it and loads its image. A tap on a thumbnail reports the
 * bound position to the registered onItemClickListener, which can call setPosition to move the
 * highlight.
 */
package com.soltevik.android.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.R;
import com.soltevik.android.detail.bean.LifeSceneBean;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LifeSceneAdapter extends RecyclerView.Adapter<LifeViewHolder> {
    /**
     * Used for inflating rows, converting sizes and loading images.
     */
    public Context mcContext;
    public List<LifeSceneBean> mlist = new ArrayList<>();
    /**
     * Index of the red-outlined item. Starting at 0 means the first scene is highlighted before
     * any call to setPosition, and an index outside 0..size-1 leaves every frame gray.
     */
    public int mPosition = 0;
    private final String mMedium_2x;

    /**
     * Redraws every row, so the old red frame turns gray and the new one turns red in the same
     * pass.
     */
    public void setPosition(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }


    public LifeSceneAdapter(Context context) {
        this.mcContext = context;
        // image processing suffix appended to each scene image url
        mMedium_2x = "@410w_1e_1c_1pr.src";

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setData(null) shows no rows here instead of throwing.
        return mlist == null ? 0 : mlist.size();
    }

    public void setData(List<LifeSceneBean> list) {
        // Keeps the caller's list object itself. mPosition is not reset, so the old index stays
        // red in the new list.
        mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LifeViewHolder holder, final int position) {
        // Sizes are reapplied on every bind from 61 and 62 passed to DensityUtil.dip2px, which
        // makes the frame one converted unit larger than the image on each axis.
        ViewGroup.LayoutParams layoutParamsImg = holder.activity_detail_recycler_item_img.getLayoutParams();
        layoutParamsImg.width = DensityUtil.dip2px(mcContext, 61.0F);
        layoutParamsImg.height = DensityUtil.dip2px(mcContext, 61.0F);
        holder.activity_detail_recycler_item_img.setLayoutParams(layoutParamsImg);

        ViewGroup.LayoutParams layoutParamsRl = holder.activity_detail_recycler_item_rl.getLayoutParams();
        layoutParamsRl.width = DensityUtil.dip2px(mcContext, 62.0F);
        layoutParamsRl.height = DensityUtil.dip2px(mcContext, 62.0F);
        holder.activity_detail_recycler_item_rl.setLayoutParams(layoutParamsRl);

        // Both branches set a background because a recycled holder may still show red from an
        // earlier position.
        if (mPosition == position) {
            holder.activity_detail_recycler_item_rl.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
        } else {
            holder.activity_detail_recycler_item_rl.setBackgroundResource(R.drawable.activity_huakuang_img_bg_gray);
        }
        String url = mlist.get(position).getBackgroupImageUrl();
        // The URL is the bean's background URL with the suffix appended. A null URL would become
        // the text "null" followed by the suffix.
        url += mMedium_2x;
        ImageLoader.INSTANCE.display(mcContext, holder.activity_detail_recycler_item_img, url);
        // Only the image is clickable, not the frame. The position reported is the one captured at
        // bind time, and clicks are dropped while no listener is set.
        holder.activity_detail_recycler_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public LifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcContext).inflate(R.layout.activity_details_recycler_item, null);
        return new LifeViewHolder(view);
    }

    /**
     * Null until setOnItemClickListener is called; only one listener is kept.
     */
    public LifeSceneAdapter.onItemClickListener listener;

    //自定义一个接口
    public interface onItemClickListener {
        /**
         * Receives the adapter position of the tapped thumbnail.
         */
        void onItemClick(int position);

        void onPictureClick();
    }

    //set方法
    public void setOnItemClickListener(LifeSceneAdapter.onItemClickListener listener) {
        this.listener = listener;
    }
}
