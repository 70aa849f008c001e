/*
 * Shows a flat list of comments in a RecyclerView, one row per CommentBean, with content, time,
 * name, like count and avatar filled from the bean. Data arrives through addItems, which inserts
 * into mlist and redraws everything; taps on the avatar and the row, and long presses, go to one
 * OnItemActionListener. The listener must be set before rows are bound, because handlers are
 * attached only when it is non-null at bind time.
 */
package com.soltevik.android.detail.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltevik.android.R;
import com.soltevik.android.detail.bean.CommentBean;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentRecyclerAdapter extends RecyclerView.Adapter<CommentViewHolder> {

    /**
     * Public and non-null from the start; addItems inserts into this same list, and the null check
     * in getItemCount only matters if a caller replaces it with null.
     */
    public List<CommentBean> mlist = new ArrayList<>();
    public Context mContext;

    public CommentRecyclerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder viewHolder, final int position) {
        CommentBean commentBean = mlist.get(position);
        viewHolder.activity_comment_recycler_item_content.setText(commentBean.getContent());  // content
        viewHolder.activity_comment_recycler_item_time.setText(DateUtil.getStandardDate(commentBean.getCreateTime()));
        viewHolder.activity_comment_recycler_item_name.setText(commentBean.getUserName());
        if(StringUtil.isNullOrEmpty(""+commentBean.getCountLike())){
            viewHolder.activity_comment_recycler_item_like.setVisibility(View.GONE);
        }else{
            viewHolder.activity_comment_recycler_item_like.setText(commentBean.getCountLike()+"");
        }
        // Goes through the Universal Image Loader singleton, which must have been initialised with
        // a configuration before the first bind.
        ImageLoader.getInstance().displayImage(commentBean.getUserHeadImgUrl(), viewHolder.activity_comment_recycler_item_header);


        if (mOnItemActionListener != null) {
            viewHolder.activity_comment_recycler_item_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The avatar handler reads the name at the position captured at this bind,
                    // while the row handlers below ask the holder for its position when tapped.
                    mOnItemActionListener.onHeaderClickListener(mlist.get(position).getUserName());
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemActionListener.onItemClickListener(view, viewHolder.getPosition());
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The listener's return value decides whether the long press is consumed.
                    return mOnItemActionListener.onItemLongClickListener(view, viewHolder.getPosition());
                }
            });
        }
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_comment_recycler_item, null);
        CommentViewHolder viewHolder = new CommentViewHolder(view);
        viewHolder.setIsRecyclable(true);
        return viewHolder;
    }


    /**************************************************
     * 设置点击事件的接口
     *******************************************************/
    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);

        boolean onItemLongClickListener(View view, int position);

        void onHeaderClickListener(String userName);
    }

    /**
     * Checked on every bind; while it is null, no handlers are attached to newly bound rows.
     */
    private OnItemActionListener mOnItemActionListener;

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        mOnItemActionListener = onItemActionListener;
    }

    /***************************************************************
     * 当有数据时调用此方法
     ***************************************************/
    public void addItems(int position, List<CommentBean> dataList) {
        LogUtil.log("是否运行这里了1");
        // position must be in 0..mlist.size(), or addAll throws IndexOutOfBoundsException. The
        // whole list is then refreshed.
        mlist.addAll(position, dataList);
        notifyDataSetChanged();
    }

}
