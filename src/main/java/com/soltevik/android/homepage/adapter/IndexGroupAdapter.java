/*
 * Fills the nested two-column artwork grid inside each group row. setData replaces the list and
 * refreshes at once. Each cell shows the artist and artwork name, a yuan price, the material and
 * size, and an image. Tapping a cell opens DetailActivity for that artwork.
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
import com.soltevik.android.homepage.bean.IndexFirstBean;
import com.soltevik.android.util.StringUtil;

import java.util.List;

/**
 * 说明：首页第二级适配器
 */

public class IndexGroupAdapter extends RecyclerView.Adapter<IndexGroupViewHolder> {
    public List<IndexFirstBean> mlist;
    public Context mContext;

    public IndexGroupAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Notifies at once, so the outer adapters can expand a row just by passing in the full list.
     */
    public void setData(List<IndexFirstBean> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    @Override
    public IndexGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_selections_indexgroup_item, null);
        return new IndexGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexGroupViewHolder holder, final int position) {
        // In a two-column grid even positions fall in the left column: 0, 2 and 4 show the white
        // view, while 1, 3 and 5 hide it.
        if(position%2==0){
            holder.fragment_selections_indexgroup_white.setVisibility(View.VISIBLE);

        }else{
            holder.fragment_selections_indexgroup_white.setVisibility(View.GONE);

        }
        holder.fragment_selections_indexgroup_tv_name.setText(mlist.get(position).getArtistName()+" "+mlist.get(position).getArtworkName());
        // The price passes through StringUtil.removeZeroFromDouble and gets a "￥" prefix.
        holder.fragment_selections_indexgroup_tv_price.setText("￥"+ StringUtil.removeZeroFromDouble(mlist.get(position).getPrice()));
        holder.fragment_selections_indexgroup_tv_size.setText(mlist.get(position).getArtworkMaterial()+" "+mlist.get(position).getSize());
        // The image address is the item's imgUrl with the app config's getMedium_3x() text
        // appended; one colour shows while loading and another on failure.
        Glide.with(mContext).load(mlist.get(position).getImgUrl()+ SoftApplication.softApplication.getAppConfigPic().getMedium_3x()).placeholder(R.color.acolor_c7).error(R.color.acolor_c1).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.fragment_selections_indexgroup_iv_show);
        //详情
        holder.fragment_selections_indexgroup_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, DetailActivity.class);
                // The artwork id goes to DetailActivity under the "id" extra, the same key
                // SpecialActivity.getCode uses.
                intent.putExtra("id",mlist.get(position).getArtworkId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }
}
