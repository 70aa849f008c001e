/*
 * Caches the views of one comment row, so CommentRecyclerAdapter looks each one up only once per
 * inflated row instead of on every bind. The constructor finds each view by id inside the row and
 * casts it to the type its field declares.
 */
package com.soltevik.android.detail.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.soltevik.android.R;
import com.soltevik.android.view.CircleImageView;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.view.TextViewForPingFangNoOmit;

/**
 * Package-private, so only adapters in this package can create or use it.
 */
class CommentViewHolder extends RecyclerView.ViewHolder {

    public CircleImageView activity_comment_recycler_item_header;
    public ImageView activity_comment_recycler_item_likeimg;
    public TextViewForPingFang activity_comment_recycler_item_like;
    public TextViewForPingFang activity_comment_recycler_item_name;
    public TextViewForPingFang activity_comment_recycler_item_time;
    public TextViewForPingFangNoOmit activity_comment_recycler_item_content;
    public ListView activity_comment_recycler_item_soncommentlist;

    /**
     * Each cast must match the view's class in the inflated layout, or construction throws
     * ClassCastException; an id missing from the layout leaves its field null.
     */
    public CommentViewHolder(View view) {
        super(view);
        activity_comment_recycler_item_header = (CircleImageView) view.findViewById(R.id.activity_comment_recycler_item_header);
        activity_comment_recycler_item_likeimg = (ImageView) view.findViewById(R.id.activity_comment_recycler_item_likeimg);
        activity_comment_recycler_item_like = (TextViewForPingFang) view.findViewById(R.id.activity_comment_recycler_item_like);
        activity_comment_recycler_item_name = (TextViewForPingFang) view.findViewById(R.id.activity_comment_recycler_item_name);
        activity_comment_recycler_item_time = (TextViewForPingFang) view.findViewById(R.id.activity_comment_recycler_item_time);
        activity_comment_recycler_item_content = (TextViewForPingFangNoOmit) view.findViewById(R.id.activity_comment_recycler_item_content);
        activity_comment_recycler_item_soncommentlist = (ListView) view.findViewById(R.id.activity_comment_recycler_item_soncommentlist);
    }
}
