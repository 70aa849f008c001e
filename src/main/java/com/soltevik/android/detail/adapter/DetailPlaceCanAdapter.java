/*
 * Shows a row of preview images for replacement choices, with a cover image over the one selected
 * row. The adapter keeps only the selected index: tapping an image reports a selection, and
 * tapping the cover reports a cancel, both through onReplaceItemClickListener. The cover moves
 * only when setCurrentPosition changes the index and the rows are bound again.
 */
package com.soltevik.android.detail.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soltevik.android.R;
import com.soltevik.android.detail.bean.ReplaceCodeBean;
import com.soltevik.android.util.LogUtil;

import java.util.List;

public class DetailPlaceCanAdapter extends RecyclerView.Adapter<DetailPlaceCanAdapter.MyViewHolder> {

    public Context mContext;
    public List<ReplaceCodeBean> mlist;
    /**
     * -1 matches no row, since positions start at 0, so no cover shows until an index is set.
     */
    public int mPosition = -1;

    public DetailPlaceCanAdapter(Context context, List<ReplaceCodeBean> list) {
        mContext = context;
        mlist = list;
    }

    /**
     * Only stores the index and redraws nothing; once the caller notifies the adapter, e.g. with
     * notifyDataSetChanged, the new row shows the cover and the old one hides it.
     */
    public void setCurrentPosition(int position){
        mPosition = position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_detail_replace_canlist_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both branches set visibility because a recycled row may still show the cover from the
        // row it displayed before.
        if(mPosition == position){
            holder.activity_detail_replace_canlist_cover.setVisibility(View.VISIBLE);
        }else{
            holder.activity_detail_replace_canlist_cover.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(mlist.get(position).getPreviewImg()).into(holder.activity_detail_replace_canlist_iv);
        // Both callbacks receive the position captured at this bind.
        holder.activity_detail_replace_canlist_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    LogUtil.log("选中点一下");
                    listener.onReplaceItemClick(position);
                }
            }
        });
        // The cover is visible only on the selected row, so only that row can deliver a cancel.
        holder.activity_detail_replace_canlist_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    LogUtil.log("取消点一下");
                    listener.onReplaceItemCancelClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mlist comes straight from the constructor and may be null, which shows as an empty list.
        return mlist == null ? 0 : mlist.size();
    }

    public onReplaceItemClickListener listener;

    public void setOnReplaceItemClickListener(onReplaceItemClickListener l){
        listener = l;
    }
    public interface onReplaceItemClickListener{
        void onReplaceItemClick(int position);
        void onReplaceItemCancelClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView activity_detail_replace_canlist_iv;
        public ImageView activity_detail_replace_canlist_cover;

        public MyViewHolder(View itemView) {
            super(itemView);
            activity_detail_replace_canlist_iv = (ImageView) itemView.findViewById(R.id.activity_detail_replace_canlist_iv);
            activity_detail_replace_canlist_cover = (ImageView) itemView.findViewById(R.id.activity_detail_replace_canlist_cover);
        }
    }
}
