/*
 * Shows a list of ArtWorksBean as artwork cards in a RecyclerView, keeping its own copy of the
 * items in mDataSource. Callers fill it with addItems or refreshItemsForNew, which also store the
 * width that onBindViewHolder splits into two columns. Binding sizes the picture to the item's
 * aspect ratio, fills author, title, price and size, and loads the image with Glide. An optional
 * OnItemActionListener hears every bind and, when it was set by bind time, clicks and long clicks
 * on the card.
 */
package com.soltevik.android.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单瀑布流卡片列表式效果适配器
 */
public class SimpleRecyclerCardAdapter extends RecyclerView.Adapter<SimpleCardViewHolder> {
    private Context mCtx;
    private LayoutInflater mInflater;
    private List<ArtWorksBean> mDataSource = new ArrayList<>();
    private OnItemActionListener mOnItemActionListener;
    private int mWidth;
    private BitmapDisplayConfig config;
    private BitmapUtils bitmapUtils;
    /**
     * Callbacks for the card. The long-click result is returned from onLongClick, so true consumes
     * the gesture. onItemShowListener fires on every bind, including rebinds of a recycled card.
     */
    public interface OnItemActionListener {
        void onItemClickListener(View itemView, int position);
        boolean onItemLongClickListener(View itemView, int position);
        void onItemShowListener(int position);
    }
    public SimpleRecyclerCardAdapter(Context ctx,BitmapUtils bitmapUtils,BitmapDisplayConfig config,int type) {
        mCtx = ctx;
        mInflater = LayoutInflater.from(ctx);
        this.bitmapUtils = bitmapUtils;
        this.config = config;
        this.mType = type;
    }
    private int mType;

    @Override
    public int getItemCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }
    @Override
    public void onBindViewHolder(final SimpleCardViewHolder viewHolder, int position) {
        ArtWorksBean artWorksBean  = mDataSource.get(position);

        // mWidth comes from the last addItems or refreshItemsForNew call. With 1080 and an 18 px
        // gap, the card is 531 px wide, and an 800 by 1200 picture becomes 796 px tall.
        int item_width = (mWidth - DensityUtil.dip2px(mCtx, 6))/2;
        float item_height = artWorksBean.getImgHeight() / (float)artWorksBean.getImgWidth() * item_width;

        ViewGroup.LayoutParams layoutParams = viewHolder.itemIv.getLayoutParams();
        layoutParams.width = item_width;
        layoutParams.height = (int)item_height;
        viewHolder.itemIv.setLayoutParams(layoutParams);

        LogUtil.log("宽高====" + item_width+ "-----------" + item_height);
        if (mOnItemActionListener != null){
            mOnItemActionListener.onItemShowListener(position);
        }

        viewHolder.fragment_gouyishu_pull_tv_author.setText(artWorksBean.ArtistName);
        viewHolder.fragment_gouyishu_pull_tv_name.setText(artWorksBean.ArtworkName + " , " + artWorksBean.getYear());
        // A collectable item priced 0 shows the member label. Both visibilities are set in each
        // branch because the holder may still carry another item's state.
        if (artWorksBean.isCollect() && artWorksBean.getPrice() == 0){
            viewHolder.fragment_gouyishu_pull_tv_black_vip.setVisibility(View.VISIBLE);
            viewHolder.fragment_gouyishu_pull_tv_black_price.setVisibility(View.GONE);
        }else{
            viewHolder.fragment_gouyishu_pull_tv_black_price.setText("￥" +
                    StringUtil.removeZeroFromDouble(artWorksBean.Price));
            viewHolder.fragment_gouyishu_pull_tv_black_vip.setVisibility(View.GONE);
            viewHolder.fragment_gouyishu_pull_tv_black_price.setVisibility(View.VISIBLE);
        }
        viewHolder.fragment_gouyishu_pull_tv_size.setText(artWorksBean.ArtworkMaterial + " " + artWorksBean.Size);
        // getMainColor must parse with Color.parseColor, which throws on other strings. The
        // picture URL is ImgUrl plus the medium-size suffix from the app config.
        Glide.with(mCtx).load(artWorksBean.ImgUrl + SoftApplication.softApplication.getAppConfigPic().getMedium_2x()).placeholder(new ColorDrawable(Color.parseColor(artWorksBean.getMainColor()))).into(viewHolder.itemIv);

        // Listeners are attached only if one was set before this bind. They ask the holder for its
        // position at click time, so a moved card reports where it is now.
        if (mOnItemActionListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemActionListener.onItemClickListener(v, viewHolder.getPosition());
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mOnItemActionListener.onItemLongClickListener(v, viewHolder.getPosition());
                }
            });
        }
    }
    @Override
    public SimpleCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.fragment_gouyishu_pull_item, parent, false);
        SimpleCardViewHolder simpleViewHolder = new SimpleCardViewHolder(v);
        simpleViewHolder.setIsRecyclable(true);
        return simpleViewHolder;
    }
    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        mOnItemActionListener = onItemActionListener;
    }
    public void addItems(int position, List<ArtWorksBean> dataList,int width) {
        mWidth = width;
        // removeAll on the list itself empties it, so the new data replaces the old. position must
        // therefore be 0, or addAll throws IndexOutOfBoundsException.
        mDataSource.removeAll(mDataSource);
        mDataSource.addAll(position, dataList);
        notifyDataSetChanged();
    }
    public void refreshItemsForNew(int position, List<ArtWorksBean> dataList,int width) {
        // Removal of the whole old range is announced first, then the list is replaced and the new
        // range is announced as inserted. This lets RecyclerView animate both changes instead of
        // doing a full rebind.
        notifyItemRangeRemoved(0, mDataSource.size());
        mWidth = width;
        mDataSource.removeAll(mDataSource);
        mDataSource.addAll(position, dataList);
        notifyItemRangeInserted(0, mDataSource.size());
    }
}
