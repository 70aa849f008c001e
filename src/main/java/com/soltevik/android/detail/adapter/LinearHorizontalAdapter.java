/*
 * Feeds a horizontal RecyclerView of RecommendArtworksBean thumbnails. setData swaps in a new list
 * and redraws every row. Each row loads an image whose URL is the item's value plus a suffix from
 * the application's picture config, and a tap passes the item's key to the registered listener.
 */
package com.soltevik.android.detail.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.detail.bean.RecommendArtworksBean;

import java.util.ArrayList;
import java.util.List;

public class LinearHorizontalAdapter extends RecyclerView.Adapter<LinearViewHolder> {

    /**
     * Starts empty; setData replaces the reference with the caller's list instead of copying it,
     * and getItemCount treats null as empty.
     */
    public List<RecommendArtworksBean> mlist = new ArrayList<>();
    public Context mcContext;

    public LinearHorizontalAdapter(Context context) {
        mcContext = context;
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public void setData(List<RecommendArtworksBean> list){
        mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LinearViewHolder viewHolder, final int position) {
        // The URL is plain concatenation, e.g. value "a/b.jpg" and suffix "_m" give "a/b.jpg_m".
        ImageLoader.getInstance().displayImage(mlist.get(position).getValue() + SoftApplication.softApplication.getAppConfigPic().getMedium_2x(), viewHolder.activity_detail_recycler_item_img);
        viewHolder.activity_detail_recycler_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The key is read at tap time, but from the position captured at this bind.
                    listener.onItemClick(mlist.get(position).getKey());
                }
            }
        });
    }

    @Override
    public LinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcContext).inflate(R.layout.activity_details_recycler_item, null);
        return new LinearViewHolder(view);
    }

    public interface onItemClickListener{
        void onItemClick(int key);
    }
    public onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener l){
        listener = l;
    }

}
