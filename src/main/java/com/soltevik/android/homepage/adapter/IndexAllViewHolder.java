/*
 * Caches the views of one group row from home_selection_seriliazbal_item. They are looked up once
 * when the holder is created, so binding in IndexAllGroupAdapter only sets data.
 */
package com.soltevik.android.homepage.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevik.android.R;

/**
 * 说明：首页第一级
 */

 class IndexAllViewHolder extends RecyclerView.ViewHolder{
        /**
         * Tappable area that expands the row to its full artwork list.
         */
        LinearLayout home_selection_seriliazble_item_ll_add;
        TextView home_selection_seriliazble_item_title;
        /**
         * Nested grid that shows the row's artworks.
         */
        RecyclerView home_selection_seriliazble_item_recyler;
         LinearLayout home_selection_seriliazble_item_root;
        public IndexAllViewHolder(View itemView) {
            super(itemView);
            home_selection_seriliazble_item_ll_add= (LinearLayout) itemView.findViewById(R.id.home_selection_seriliazble_item_ll_add);
            home_selection_seriliazble_item_root= (LinearLayout) itemView.findViewById(R.id.home_selection_seriliazble_item_root);
            home_selection_seriliazble_item_title= (TextView) itemView.findViewById(R.id.home_selection_seriliazble_item_title);
            home_selection_seriliazble_item_recyler= (RecyclerView) itemView.findViewById(R.id.home_selection_seriliazble_item_recyler);
        }
    }
