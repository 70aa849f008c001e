/*
 * Feeds a list view of analysis paragraphs. setData swaps in the list and refreshes, and until
 * then getCount reports 0 because the list is null. getView reuses a row together with its
 * ViewHolder from the view's tag. It sets both parts' visibility on every bind, because a recycled
 * row keeps whatever the previous paragraph left shown or hidden. Images load through ImageLoader,
 * capped at mWidth pixels wide.
 */
package com.soltevik.android.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.detail.bean.AnalysisBean;
import com.soltevik.android.libs.image.ImageLoader;

import java.util.List;

/**
 * Rows of the artwork analysis: each row shows its image at the given width and its text below.
 * A row without an image or without a text hides that part.
 */
public class AnaLysisAdapter extends BaseAdapter {
    public Context mContext;
    /**
     * Maximum image width in pixels; the detail page passes its screen width.
     */
    public int mWidth;
    public List<AnalysisBean> mlist;

    public AnaLysisAdapter(Context context, int width) {
        mContext = context;
        mWidth = width;
    }

    /**
     * Keeps the reference it is given rather than a copy.
     */
    public void setData(List<AnalysisBean> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_detail_analysis_item, null);
            holder.activity_detail_analysis_item_iv = convertView.findViewById(R.id.activity_detail_analysis_item_iv);
            holder.activity_detail_analysis_item_tv = convertView.findViewById(R.id.activity_detail_analysis_item_tv);
            // The holder is stored in the tag so later binds skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AnalysisBean bean = mlist.get(position);
        // TextUtils.isEmpty covers both null and empty, so either hides the image.
        if (TextUtils.isEmpty(bean.getImgUrl())) {
            holder.activity_detail_analysis_item_iv.setVisibility(View.GONE);
        } else {
            holder.activity_detail_analysis_item_iv.setVisibility(View.VISIBLE);
            holder.activity_detail_analysis_item_iv.setMaxWidth(mWidth);
            ImageLoader.INSTANCE.display(mContext, holder.activity_detail_analysis_item_iv, bean.getImgUrl());
        }
        // Same rule for the text: an empty or null content hides it, and the VISIBLE branch
        // restores a row hidden earlier.
        if (TextUtils.isEmpty(bean.getContent())) {
            holder.activity_detail_analysis_item_tv.setVisibility(View.GONE);
        } else {
            holder.activity_detail_analysis_item_tv.setVisibility(View.VISIBLE);
            holder.activity_detail_analysis_item_tv.setText(bean.getContent());
        }
        return convertView;
    }

    class ViewHolder {
        public ImageView activity_detail_analysis_item_iv;
        public TextView activity_detail_analysis_item_tv;
    }
}
