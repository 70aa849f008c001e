/*
 * Binds a horizontal row of artwork thumbnails for one history entry. Each HistoryItemBean becomes
 * an image loaded with Glide, and a tap reports that item's artwork id through
 * onHistoryItemClickListener. The owner supplies the list with setData and the listener with
 * setOnHistoryItemClickListener. setData only swaps the reference without notifying, so it should
 * run before the adapter is laid out or be followed by a refresh.
 */
package com.soltevik.android.my.collect;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.my.collect.bean.HistoryItemBean;

import java.util.List;

public class CollectHistoryItemAdapter extends RecyclerView.Adapter<CollectHistoryItemAdapter.ItemAdapter>  {
    public List<HistoryItemBean> mList;
    Context mcontext;
    public onHistoryItemClickListener listener;
    public CollectHistoryItemAdapter(Context context){
        mcontext = context;
    }

    public void setOnHistoryItemClickListener(onHistoryItemClickListener l){
        this.listener = l;
    }

    public void setData(List<HistoryItemBean> list){
        this.mList=list;
    }

    public List<HistoryItemBean> getData(){return mList;}
    @Override
    public ItemAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.fragment_collect_history_item_item,parent,false);
        return new ItemAdapter(view);
    }

    @Override
    public void onBindViewHolder(ItemAdapter holder, final int position) {

        // The request URL is the item's image URL with the app config's medium_3x string appended.
        // The acolor_c7 colour shows while loading and acolor_c1 on failure. DiskCacheStrategy.ALL
        // keeps both the source and the transformed image in Glide's disk cache.
        Glide.with(mcontext).load(mList.get(position).getImgUrl() + SoftApplication.softApplication.getAppConfigPic().getMedium_3x()).placeholder(R.color.acolor_c7).error(R.color.acolor_c1).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.fragment_history_item_item_iv);
        holder.fragment_collect_history_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, a tap does nothing.
                if(listener!=null){
                    listener.onHistoryItemClick(mList.get(position).getArtworkId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, as before setData runs, shows zero items instead of throwing.
        return mList==null ? 0 : mList.size();
    }

    /**
     * Despite its name, this is the view holder: it looks up the row's container, image and tag
     * views once per inflated row.
     */
    class ItemAdapter extends RecyclerView.ViewHolder{

        ImageView fragment_history_item_item_iv;
        ImageView activity_history_iv_tag;
        LinearLayout fragment_collect_history_item;

        public ItemAdapter(View itemView) {
            super(itemView);
            fragment_history_item_item_iv = (ImageView) itemView.findViewById(R.id.fragment_history_item_item_iv);
            activity_history_iv_tag = (ImageView) itemView.findViewById(R.id.activity_history_iv_tag);
            fragment_collect_history_item = (LinearLayout) itemView.findViewById(R.id.fragment_collect_history_item);
        }

    }

    public interface onHistoryItemClickListener{
        void onHistoryItemClick(int id);
    }
}
