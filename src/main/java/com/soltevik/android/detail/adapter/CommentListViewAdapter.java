/*
 * Shows top-level comments in a ListView. setData hands over a list of CommentBean, getCount
 * reports its size (zero before any data arrives), and getView inflates or reuses a row, caching
 * its views in ViewHolder. Each row is then filled from the bean at that position: avatar, name,
 * content, time, like count, reply count and like icon. setData does not notify the list, so the
 * caller must call notifyDataSetChanged afterwards for new data to appear.
 */
package com.soltevik.android.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soltevik.android.R;
import com.soltevik.android.detail.bean.CommentBean;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.view.CircleImageView;

import java.util.List;

public class CommentListViewAdapter extends BaseAdapter {
    public Context mContext;
    public List<CommentBean> mlist;

    public CommentListViewAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Keeps the caller's list by reference, so later changes to that list appear at the next
     * refresh.
     */
    public void setData(List<CommentBean> list) {
        this.mlist = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows before setData has been
        // called.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are recycled. A new row is inflated and its views are looked up once; later reuses
        // get the holder back from the tag. Every view below must therefore be set on each call,
        // or a row keeps values from another comment.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_comment_new_item_father, null);
            holder.activity_comment_new_father_header = convertView.findViewById(R.id.activity_comment_new_father_header);
            holder.activity_comment_new_father_commentnumimg = convertView.findViewById(R.id.activity_comment_new_father_commentnumimg);
            holder.activity_comment_new_father_likeimg = convertView.findViewById(R.id.activity_comment_new_father_likeimg);
            holder.activity_comment_line = convertView.findViewById(R.id.activity_comment_line);
            holder.activity_comment_new_father_like = convertView.findViewById(R.id.activity_comment_new_father_like);
            holder.activity_comment_new_father_commentnum = convertView.findViewById(R.id.activity_comment_new_father_commentnum);
            holder.activity_comment_new_father_name = convertView.findViewById(R.id.activity_comment_new_father_name);
            holder.activity_comment_new_father_content = convertView.findViewById(R.id.activity_comment_new_father_content);
            holder.activity_comment_new_father_time = convertView.findViewById(R.id.activity_comment_new_father_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the row at position 2 hides its divider line, and every other row shows it. Both
        // branches are needed because a recycled row keeps its last visibility setting.
        if (position == 2) {
            holder.activity_comment_line.setVisibility(View.GONE);
        } else {
            holder.activity_comment_line.setVisibility(View.VISIBLE);
        }
        // Counts become text by appending an empty string. Passing the int alone to setText would
        // make Android read it as a string resource id.
        holder.activity_comment_new_father_commentnum.setText(mlist.get(position).getSubCommentCount() + "");
        holder.activity_comment_new_father_content.setText(mlist.get(position).getContent());
        holder.activity_comment_new_father_like.setText(mlist.get(position).getCountLike() + "");
        // Glide loads the author's avatar into the round image view.
        Glide.with(mContext).load(mlist.get(position).getUserHeadImgUrl()).into(holder.activity_comment_new_father_header);
        holder.activity_comment_new_father_name.setText(mlist.get(position).getUserName());
        // DateUtil reformats the raw creation time string before it is shown.
        holder.activity_comment_new_father_time.setText(DateUtil.getStandardDateByString(mlist.get(position).getCreateTime()));

        // The liked flag chooses the filled or the empty like icon, and both cases are set because
        // rows are recycled.
        if (mlist.get(position).isLiked()) {
            holder.activity_comment_new_father_likeimg.setBackgroundResource(R.drawable.soltevik_like_icon);
        } else {
            holder.activity_comment_new_father_likeimg.setBackgroundResource(R.drawable.soltevik_unlike_icon);
        }

        return convertView;
    }




    public class ViewHolder {

        public CircleImageView activity_comment_new_father_header;
        public ImageView activity_comment_new_father_commentnumimg;
        public ImageView activity_comment_new_father_likeimg;
        public ImageView activity_comment_line;
        public TextView activity_comment_new_father_like;
        public TextView activity_comment_new_father_commentnum;
        public TextView activity_comment_new_father_name;
        public TextView activity_comment_new_father_content;
        public TextView activity_comment_new_father_time;
    }


}
