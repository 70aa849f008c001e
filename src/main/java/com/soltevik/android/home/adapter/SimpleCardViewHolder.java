/*
 * Holds the views of one artwork card, found by id once when the holder is built, so that binding
 * in SimpleRecyclerCardAdapter only sets text, visibility and images. Each field is cast to the
 * type its id must have in the inflated layout. An id missing from the layout leaves its field
 * null, and a view of another type throws ClassCastException in the constructor.
 */
package com.soltevik.android.home.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltevik.android.R;
import com.soltevik.android.view.TextViewForPingFang;

/**
 * SimpleRecyclerCardAdapter的ViewHolder，绑定一些需要操作的控件
 */
class SimpleCardViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout fragment_gouyishu_pull_rl_price_huodong;
    public RelativeLayout fragment_gouyishu_pull_rl_price;
    public ImageView fragment_gouyishu_iv_huodong_flag;
    public TextViewForPingFang fragment_gouyishu_pull_tv_red_price;
    public TextViewForPingFang fragment_gouyishu_pull_tv_gray_price;
    public TextViewForPingFang fragment_gouyishu_pull_tv_black_vip;
    public TextViewForPingFang fragment_gouyishu_pull_tv_author;
    /**
     * Price text that the adapter fills with a yuan amount and shows or hides opposite
     * fragment_gouyishu_pull_tv_black_vip.
     */
    public TextViewForPingFang fragment_gouyishu_pull_tv_black_price;
    public TextViewForPingFang fragment_gouyishu_pull_tv_name;
    public TextViewForPingFang fragment_gouyishu_pull_tv_size;
    /**
     * The artwork picture, found under item_img; the adapter resizes it for each item and Glide
     * loads into it.
     */
    public ImageView itemIv;
    public RelativeLayout fragment_gouyishu_pull_ll_info;

    public ImageView fragment_gouyishu_rl_img_cangicon;
    /**
     * itemView must be a card inflated from fragment_gouyishu_pull_item, as onCreateViewHolder
     * does. These lookups run once per holder, not on every bind.
     */
    public SimpleCardViewHolder(View itemView) {
        super(itemView);
        fragment_gouyishu_pull_rl_price_huodong = (RelativeLayout) itemView.findViewById(R.id.fragment_gouyishu_pull_rl_price_huodong);
        fragment_gouyishu_pull_rl_price = (RelativeLayout) itemView.findViewById(R.id.fragment_gouyishu_pull_rl_price);

        fragment_gouyishu_iv_huodong_flag = (ImageView) itemView.findViewById(R.id.fragment_gouyishu_iv_huodong_flag);
        fragment_gouyishu_pull_tv_red_price = (TextViewForPingFang) itemView.findViewById(R.id.fragment_gouyishu_pull_tv_red_price);
        fragment_gouyishu_pull_tv_gray_price = (TextViewForPingFang) itemView.findViewById(R.id.fragment_gouyishu_pull_tv_gray_price);

        fragment_gouyishu_pull_tv_black_vip = (TextViewForPingFang) itemView.findViewById(R.id.fragment_gouyishu_pull_tv_black_vip);
        fragment_gouyishu_pull_tv_author = (TextViewForPingFang) itemView.findViewById(R.id.fragment_gouyishu_pull_tv_author);
        fragment_gouyishu_pull_tv_black_price = (TextViewForPingFang) itemView.findViewById(R.id.fragment_gouyishu_pull_tv_black_price);
        fragment_gouyishu_pull_tv_name = (TextViewForPingFang) itemView.findViewById(R.id.fragment_gouyishu_pull_tv_name);
        fragment_gouyishu_pull_tv_size = (TextViewForPingFang) itemView.findViewById(R.id.fragment_gouyishu_pull_tv_size);
        itemIv = (ImageView) itemView.findViewById(R.id.item_img);
        fragment_gouyishu_pull_ll_info = (RelativeLayout) itemView.findViewById(R.id.fragment_gouyishu_pull_ll_info);

        fragment_gouyishu_rl_img_cangicon = (ImageView) itemView.findViewById(R.id.fragment_gouyishu_rl_img_cangicon);
    }
}
