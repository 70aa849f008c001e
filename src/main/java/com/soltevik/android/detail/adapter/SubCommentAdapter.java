/*
 * Supplies comment rows to a ListView with the convertView pattern: a fresh row is inflated, its
 * views are cached in a ViewHolder stored as the row's tag, and recycled rows reuse that holder.
 * setData only swaps the list reference, so the caller must call notifyDataSetChanged afterwards
 * for the ListView to show the new data. Each row shows the content, time, a bold name and the
 * like count.
 */
package com.soltevik.android.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.detail.bean.CommentBean;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.view.TextViewForPingFangNoOmit;

import java.util.List;

public class SubCommentAdapter extends BaseAdapter {

    /**
     * Null until setData is called; getCount then reports 0, so the ListView asks getItem and
     * getView for no position.
     */
    public List<CommentBean> mlist;
    public Context mcContext;

    public SubCommentAdapter(Context context) {
        mcContext = context;
    }

    public void setData(List<CommentBean> list){
        mlist = list;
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
        // The row id equals its position, so ids change whenever the list changes and are not
        // stable across updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and the view lookups run only for fresh rows; the tag carries the holder to
        // later reuses of the same view.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mcContext).inflate(R.layout.activity_comment_adapter_item, null);
            holder.activity_comment_recycler_item_content = (TextViewForPingFangNoOmit) convertView.findViewById(R.id.activity_comment_recycler_item_content);
            holder.activity_comment_recycler_item_like = (TextViewForPingFang) convertView.findViewById(R.id.activity_comment_recycler_item_like);
            holder.activity_comment_recycler_item_likeimg = (ImageView) convertView.findViewById(R.id.activity_comment_recycler_item_likeimg);
            holder.activity_comment_recycler_item_name = (TextViewForPingFang) convertView.findViewById(R.id.activity_comment_recycler_item_name);
            holder.activity_comment_recycler_item_time = (TextViewForPingFang) convertView.findViewById(R.id.activity_comment_recycler_item_time);
            convertView.setTag(holder);
        }else{
            holder = (SubCommentAdapter.ViewHolder) convertView.getTag();
        }

        CommentBean subCommentBean = mlist.get(position);
        holder.activity_comment_recycler_item_content.setText(subCommentBean.getContent());  // content
        holder.activity_comment_recycler_item_time.setText(DateUtil.getStandardDate(subCommentBean.getCreateTime()));
        // Fake bold is set on the name's paint on every bind, so recycled rows get it too.
        holder.activity_comment_recycler_item_name.getPaint().setFakeBoldText(true);
        holder.activity_comment_recycler_item_name.setText(subCommentBean.getUserName());
        if(StringUtil.isNullOrEmpty(""+subCommentBean.getCountLike())){
            holder.activity_comment_recycler_item_like.setVisibility(View.GONE);
        }else{
            holder.activity_comment_recycler_item_like.setText(subCommentBean.getCountLike()+"");
        }
        return convertView;
    }

    /**
     * Plain field holder, kept as the row view's tag.
     */
    public class ViewHolder{
        public ImageView activity_comment_recycler_item_likeimg;
        public TextViewForPingFang activity_comment_recycler_item_like;
        public TextViewForPingFang activity_comment_recycler_item_name;
        public TextViewForPingFang activity_comment_recycler_item_time;
        public TextViewForPingFangNoOmit activity_comment_recycler_item_content;
    }
}
