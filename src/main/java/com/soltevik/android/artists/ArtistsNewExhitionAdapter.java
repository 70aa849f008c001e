/*
 * Shows an artist's exhibition history as rows of three kinds, chosen per item by getItemViewType.
 * Value true gives a dot row, Value false with a blank Key gives an empty spacer row, and anything
 * else gives a line row. onCreateViewHolder inflates the layout for that code. onBindViewHolder
 * writes the trimmed Key into dot and line rows and leaves spacer rows untouched. setData swaps
 * the list without notifying the view.
 */
package com.soltevik.android.artists;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.R;
import com.soltevik.android.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺术家新首页展览历史
 */

public class ArtistsNewExhitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public List<ArtistsNewExhibitionHistoryBean> mList;
    public Context mContext ;
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; any code other
     * than ITEM_DOT and ITEM_NULL inflates the line layout.
     */
    public static int ITEM_DOT = 1;
    public static int ITEM_LINE = 2;
    public static int ITEM_NULL = 3;
    public ArtistsNewExhitionAdapter(Context context) {
        this.mContext = context;
        // Starts with an empty list so the adapter reports zero rows before setData runs.
        mList = new ArrayList<>();
    }

    /**
     * Replaces the reference only; a null list makes getItemCount return zero, and the caller must
     * notify for changes to show.
     */
    public void setData(List<ArtistsNewExhibitionHistoryBean> data){
        this.mList = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        if(viewType == ITEM_DOT){
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_new_artists_shegnping_item1, viewGroup, false);
            return new ItemFirstHolder(view);
        }else if(viewType == ITEM_NULL){
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_new_artists_shengping_null_item, viewGroup, false);
            return new ItemNullHolder(view);
        }else{
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_new_artists_shegnping_item2, viewGroup, false);
            return new ItemSecondHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return  mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        LogUtil.log("ggggggggggggg" + String.valueOf(mList.get(position)));
        if(viewHolder instanceof  ItemFirstHolder){
            ItemFirstHolder itemFirstHolder = (ItemFirstHolder) viewHolder;
            // Trims the Key so leading or trailing spaces from the payload are not displayed.
            itemFirstHolder.activity_new_artists_sheng_item_dot_tv.setText(mList.get(position).getKey().trim());
        }else if(viewHolder instanceof ItemSecondHolder){
            ItemSecondHolder itemSecondHolder =(ItemSecondHolder) viewHolder;
            itemSecondHolder.activity_new_artists_sheng_item_line_tv.setText(mList.get(position).getKey().trim());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Value is checked first, so a true row is a dot row even when its Key is blank.
        if(mList.get(position).isValue()){
            return ITEM_DOT;
        }else{
            // Trims before the empty check, so a Key of only spaces such as "   " counts as blank
            // and yields the spacer row.
            if(TextUtils.isEmpty(mList.get(position).getKey().trim())){
                return ITEM_NULL;
            }

            return  ITEM_LINE;
        }
    }


    class ItemFirstHolder extends RecyclerView.ViewHolder{
        public TextView activity_new_artists_sheng_item_dot_tv;
        public ItemFirstHolder(View itemView) {
            super(itemView);
            activity_new_artists_sheng_item_dot_tv = itemView.findViewById(R.id.activity_new_artists_sheng_item_dot_tv);
        }
    }

    class ItemSecondHolder extends RecyclerView.ViewHolder{
      public   TextView activity_new_artists_sheng_item_line_tv;
        public ItemSecondHolder(View itemView) {
            super(itemView);
            activity_new_artists_sheng_item_line_tv = itemView.findViewById(R.id.activity_new_artists_sheng_item_line_tv);

        }
    }

    /**
     * Spacer row with no views to fill; onBindViewHolder matches neither branch for it.
     */
    class ItemNullHolder extends RecyclerView.ViewHolder{

        public ItemNullHolder(View itemView) {
            super(itemView);

        }
    }
}
