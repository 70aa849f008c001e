/*
 * Feeds a horizontal strip of artwork thumbnails inside a special's row. Each SpecialArtworksBean
 * supplies an image URL through getValue, loaded with Glide plus the Medium_3x suffix from the app
 * picture config. It also supplies an id through getKey, which a tap passes to DetailActivity.
 */
package com.soltevik.android.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.homepage.bean.SpecialArtworksBean;

import java.util.List;

/**
 * 首页选择专题item
 */

public class SelectionZhuantiItemAdapter extends RecyclerView.Adapter<ZhuantiViewHolder> {
    public List<SpecialArtworksBean> mList;
    public Context mContext;

    public SelectionZhuantiItemAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Takes the list reference and refreshes immediately, so callers need no separate notify call;
     * a null list shows as an empty strip.
     */
    public void setData(List<SpecialArtworksBean> beens) {
        this.mList = beens;
        this.notifyDataSetChanged();
    }

    @Override
    public ZhuantiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view =LayoutInflater.from(mContext).inflate(R.layout.fragment_selection_zhuanti_item,null);
        return new ZhuantiViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ZhuantiViewHolder holder, final int position) {
        // Glide shows the color acolor_c7 while loading and acolor_c1 on failure, and caches both
        // the source data and the transformed image on disk.
        Glide.with(mContext)
                .load(mList.get(position).getValue() + SoftApplication.softApplication.getAppConfigPic().getMedium_3x())
                .placeholder(R.color.acolor_c7)
                .error(R.color.acolor_c1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.fragment_selection_zhuanti_ll_iv_show);
        holder.fragment_selection_zhuanti_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DetailActivity.class);
                // The position captured at bind time picks the bean when the tap happens;
                // DetailActivity receives that bean's key under the extra name "id".
                intent.putExtra("id",mList.get(position).getKey());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();

    }
}
