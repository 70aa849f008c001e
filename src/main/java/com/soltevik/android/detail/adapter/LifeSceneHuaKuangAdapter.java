/*
 * Lists HuaKuangBodyBean entries as fixed-size frames, each showing the thumbnail of its artwork
 * frame, with at most one frame outlined in red. setData swaps the list and redraws.
 * setCurrentposition only records which index should be red, so a caller that changes the
 * selection must then trigger a redraw for it to appear. Tapping a frame sends its bound position
 * to the registered onHuaKuangItemClickListener.
 */
package com.soltevik.android.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.R;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.util.DensityUtil;

import java.util.ArrayList;

public class LifeSceneHuaKuangAdapter extends RecyclerView.Adapter<LifeHuaKuangViewHolder> {
    public Context mcContext;
    public ArrayList<HuaKuangBodyBean> list = new ArrayList<>();
    /**
     * Starts at -1, so no frame is red until setCurrentposition is given a valid index.
     */
    public int mPosition = -1;


    public LifeSceneHuaKuangAdapter(Context context) {
        this.mcContext = context;

    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old colour until they are
     * bound again.
     */
    public void setCurrentposition(int position) {
        mPosition = position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setData(ArrayList<HuaKuangBodyBean> result) {
        list = result;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LifeHuaKuangViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParamsRl = holder.activity_detail_recycler_huakuang_rl.getLayoutParams();
        // Each container is set to 66 wide and 62 high on every bind, whatever size a recycled
        // view had before.
        layoutParamsRl.width = DensityUtil.dip2px(mcContext, 66.0F);
        layoutParamsRl.height = DensityUtil.dip2px(mcContext, 62.0F);
        holder.activity_detail_recycler_huakuang_rl.setLayoutParams(layoutParamsRl);
        // Both branches set the background so a recycled container cannot keep a stale red
        // outline.
        if (mPosition == position){
            holder.activity_detail_recycler_huakuang_rl.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
        }else {
            holder.activity_detail_recycler_huakuang_rl.setBackgroundResource(R.drawable.activity_huakuang_img_bg_gray);
        }
        // The thumbnail URL comes from the nested artwork frame, so getArtworkFrame must return
        // non-null for every item in the list.
        String artworkFrameUrl = list.get(position).getArtworkFrame().getThumImg();
        ImageLoader.INSTANCE.display(mcContext, holder.activity_detail_recycler_huakuang_iv, artworkFrameUrl);
        // The whole container is the click target, and the position is the value captured at bind
        // time.
        holder.activity_detail_recycler_huakuang_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onHuaKuangItemClick(position);
                }
            }
        });
    }


    @Override
    public LifeHuaKuangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcContext).inflate(R.layout.activity_details_recycler_huakuang_item, null);
        return new LifeHuaKuangViewHolder(view);
    }

    /**
     * Null until set; clicks are ignored while it is null.
     */
    public onHuaKuangItemClickListener listener;

    //自定义一个接口
    public interface onHuaKuangItemClickListener {
        void onHuaKuangItemClick(int position);
    }

    //set方法
    public void setOnHuaKuangItemClickListener(onHuaKuangItemClickListener listener) {
        this.listener = listener;
    }
}
