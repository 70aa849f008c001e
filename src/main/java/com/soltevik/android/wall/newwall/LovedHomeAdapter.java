/*
 * Lists loved artworks as image cells and opens DetailActivity for the tapped one, passing its
 * artwork id under the "id" extra. Data comes from setData, which does not notify, and from
 * addItems, which appends to that same list and notifies only the new range.
 */
package com.soltevik.android.wall.newwall;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.collect.LovedBean;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.util.LogUtil;

import java.util.List;

class LovedHomeAdapter extends RecyclerView.Adapter<LovedHomeAdapter.MyViewHolder>{

    public Context mContext;

    public List<LovedBean> list;

    public LovedHomeAdapter(Context ctx){
        this.mContext=ctx;
    }

    /**
     * 设置数据源
     *
     * @param list 数据源
     */
    public void setData(List<LovedBean> list) {
        this.list = list;
    }

    /**
     * 追加数据源
     *
     * @param list 追加的数据源
     */
    public void addItems(List<LovedBean> list) {
        // start is read from the held list before appending; with 20 held and 10 added, rows 20 to
        // 29 are announced as inserted. setData must have been called first with a list that
        // supports addAll.
        int start = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_collect_loved_item, parent, false));

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        Glide.with(mContext).load(list.get(position).getImgUrl() + "@615w_1e_1c_1pr.src").placeholder(R.color.acolor_c7).error(R.color.acolor_c1).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.fragment_collect_love_item_iv);

        holder.fragment_collect_love_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, DetailActivity.class);
                // The handler reads the list at the bound position when tapped, so it uses
                // whatever artwork sits at that index at that moment.
                mIntent.putExtra("id",list.get(position).getArtworkId());
                LogUtil.log("====================="+list.get(position).getArtworkId());
                mContext.startActivity(mIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero until setData has supplied a list.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView fragment_collect_love_item_iv;
        LinearLayout fragment_collect_love_item_ll;

        public MyViewHolder(View itemView) {

            super(itemView);
            fragment_collect_love_item_iv = (ImageView) itemView.findViewById(R.id.fragment_collect_love_item_iv);
            fragment_collect_love_item_ll = (LinearLayout) itemView.findViewById(R.id.fragment_collect_love_item_ll);

        }
    }

}
