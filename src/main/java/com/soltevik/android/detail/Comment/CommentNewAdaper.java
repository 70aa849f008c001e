/*
 * Binds a two-level comment list, top-level comments and their replies, into one flat RecyclerView
 * list through BaseMultiItemQuickAdapter, with one layout per item type. convert fills each row
 * from its bean and attaches click handlers that forward like, open, report and delete actions to
 * one registered listener, passing the row's adapter position read at click time. expand and
 * collapse keep the flat list in step with a top-level comment's expanded flag by inserting or
 * removing its replies directly after it, and collapse relies on an expanded comment being
 * followed by exactly those reply beans. Position arguments are adapter positions, which count
 * header views; the data index is that position minus getHeaderLayoutCount().
 */
package com.soltevik.android.detail.Comment;

import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltevik.android.R;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.CircleImageView;

import java.util.List;

/**
 * Implementing LoadMoreModule lets the BaseQuickAdapter library attach its load-more support to
 * this adapter.
 */
public class CommentNewAdaper extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * convert casts type 0 rows to CommentBean1 and type 1 rows to CommentBean2, so an entity
     * reporting one of these types must be of the matching class or the cast throws
     * ClassCastException.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * With no listener set, the like, open, report and delete handlers do nothing apart from the
     * like log line; expanding and collapsing replies still works.
     */
    public onLikedClickListener listener;

    public CommentNewAdaper(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.activity_comment_new_item_father);
        addItemType(TYPE_LEVEL_1, R.layout.activity_comment_new_item_son);
    }

    public void setOnLikedClickListener(onLikedClickListener l){
        listener = l;
    }

    /**
     * Like and open receive the comment Id as a String, report and delete as an int. liked is the
     * state shown when the tap happened, before any change, so the receiver decides whether to
     * like or unlike.
     */
    public interface onLikedClickListener{
        void onLikedClick(int position, boolean liked, String key);
        void onItemClick(int position, String key, String userName);
        void onReportClick(int position, int key, boolean isSelf);
        void onDeleteClick(int position, int key);
    }
    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Views are recycled between rows, so each property that varies by bean (delete
        // visibility, like icon and colour) is set in both branches, and listeners are attached
        // again on every bind.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final CommentBean1 lv0 = (CommentBean1) item;
                helper.setText(R.id.activity_comment_new_father_name, lv0.UserName)
                        .setText(R.id.activity_comment_new_father_time, DateUtil.getStandardDate(lv0.CreateTime) )
                        .setText(R.id.activity_comment_new_father_like, ""+lv0.CountLike)
                        .setText(R.id.activity_comment_new_father_content, lv0.Content)
                        .setText(R.id.activity_comment_new_father_commentnum, ""+lv0.SubCommentCount);
                if(lv0.IsSelf){
                    helper.getView(R.id.activity_comment_new_father_delete).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.activity_comment_new_father_delete).setVisibility(View.GONE);
                }
                Glide.with(getContext()).load(lv0.UserHeadImgUrl).into(helper.<CircleImageView>getView(R.id.activity_comment_new_father_header));
                if(lv0.Liked) {
                    helper.getView(R.id.activity_comment_new_father_likeimg).setBackgroundResource(R.drawable.soltevik_like_icon);
                    ((TextView)helper.getView(R.id.activity_comment_new_father_like)).setTextColor(ContextCompat.getColor(getContext(), R.color.acolor_c1));
                }else{
                    helper.getView(R.id.activity_comment_new_father_likeimg).setBackgroundResource(R.drawable.soltevik_unlike_icon);
                    ((TextView)helper.getView(R.id.activity_comment_new_father_like)).setTextColor(ContextCompat.getColor(getContext(), R.color.acolor_c6));
                }


                helper.getView(R.id.activity_comment_new_father_commentnumimg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when clicked, not captured at bind, because
                        // expanding or collapsing other comments shifts rows after this one was
                        // bound.
                        int pos = helper.getAdapterPosition();
                        // expand and collapse each recheck this flag themselves and do nothing if
                        // the comment is already in the wanted state.
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                helper.getView(R.id.activity_comment_new_father_likeimg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.log("主评论点赞了，ID===="+lv0.Id+"---内容是："+lv0.Content);
                        if(listener != null){
                            listener.onLikedClick(helper.getAdapterPosition(), lv0.Liked, lv0.Id+"");
                        }
                    }
                });
                helper.getView(R.id.activity_comment_new_father_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            listener.onItemClick(helper.getAdapterPosition(), lv0.Id+"", lv0.UserName);
                        }
                    }
                });
                // Returning true consumes the long press, so the content's click handler does not
                // also fire.
                helper.getView(R.id.activity_comment_new_father_content).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(listener != null){
                           listener.onReportClick(helper.getAdapterPosition(), lv0.Id, lv0.IsSelf);
                        }
                        return true;
                    }
                });

                helper.getView(R.id.activity_comment_new_father_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            listener.onDeleteClick(helper.getAdapterPosition(), lv0.Id);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final CommentBean2 bean2 = (CommentBean2) item;
                if(bean2.Liked){
                    helper.getView(R.id.activity_comment_new_son_likeimg).setBackgroundResource(R.drawable.soltevik_like_icon);
                    ((TextView)helper.getView(R.id.activity_comment_new_son_like)).setTextColor(ContextCompat.getColor(getContext(), R.color.acolor_c1));
                }else{
                    helper.getView(R.id.activity_comment_new_son_likeimg).setBackgroundResource(R.drawable.soltevik_unlike_icon);
                    ((TextView)helper.getView(R.id.activity_comment_new_son_like)).setTextColor(ContextCompat.getColor(getContext(), R.color.acolor_c6));
                }
                if(bean2.IsSelf){
                    helper.getView(R.id.activity_comment_new_son_delete).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.activity_comment_new_son_delete).setVisibility(View.GONE);
                }

                helper.setText(R.id.activity_comment_new_son_name, bean2.UserName)
                        .setText(R.id.activity_comment_new_son_time, DateUtil.getStandardDate(bean2.CreateTime))
                        .setText(R.id.activity_comment_new_son_like, ""+bean2.CountLike)
                        .setText(R.id.activity_comment_new_son_commentnum, ""+bean2.SubCommentCount);
                // Highlight the text before the first ':' (the replied user's name)
                SpannableStringBuilder builder_son = new SpannableStringBuilder(bean2.Content);
                ForegroundColorSpan redSpan_son = new ForegroundColorSpan(Color.parseColor("#467aaf"));
                // Element 0 of the split is the text before the first ':'; e.g. "Ann:hi" gives
                // "Ann", so characters 0 to 3 are coloured. Content without any ':' yields the
                // whole string as element 0, and all of it is coloured.
                builder_son.setSpan(redSpan_son, 0, bean2.Content.split(":", -1)[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.activity_comment_new_son_content, builder_son);

                helper.getView(R.id.activity_comment_new_son_likeimg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.log("字评论点赞了，ID===="+bean2.Id+"---内容是："+bean2.Content);
                        if(listener != null){
                            listener.onLikedClick(helper.getAdapterPosition(), bean2.Liked, bean2.Id+"");
                        }
                    }
                });
                helper.getView(R.id.activity_comment_new_son_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            listener.onItemClick(helper.getAdapterPosition(), bean2.Id+"", bean2.UserName);
                        }
                    }
                });
                // Unlike top-level rows, a reply's long press is taken on the whole row view, not
                // just on its content.
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(listener != null){
                            listener.onReportClick(helper.getAdapterPosition(), bean2.Id, bean2.IsSelf);
                        }
                        return true;
                    }
                });
                helper.getView(R.id.activity_comment_new_son_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            listener.onDeleteClick(helper.getAdapterPosition(), bean2.Id);
                        }
                    }
                });

                break;
        }
    }

    /**
     * Shows the replies of the comment at this adapter position right below it.
     */
    public void expand(int position) {
        // Converts the adapter position to a data index; e.g. with one header, position 3 is data
        // index 2, the replies go in from index 3, and the insert is announced from adapter
        // position 4.
        MultiItemEntity item = getData().get(position - getHeaderLayoutCount());
        // Reply items and already expanded comments are skipped, so repeated calls never insert
        // the same replies twice.
        if (item instanceof CommentBean1 && !((CommentBean1) item).isExpanded()) {
            CommentBean1 bean = (CommentBean1) item;
            bean.setExpanded(true);
            List<CommentBean2> replies = bean.getSubItems();
            // The flag is set even when there are no replies; a later collapse then finds nothing
            // to remove.
            if (replies != null && !replies.isEmpty()) {
                getData().addAll(position - getHeaderLayoutCount() + 1, replies);
                notifyItemRangeInserted(position + 1, replies.size());
            }
            // Rebinds the parent row itself so it reflects the new expanded state.
            notifyItemChanged(position);
        }
    }

    /**
     * Hides the replies shown below the comment at this adapter position.
     */
    public void collapse(int position) {
        MultiItemEntity item = getData().get(position - getHeaderLayoutCount());
        if (item instanceof CommentBean1 && ((CommentBean1) item).isExpanded()) {
            CommentBean1 bean = (CommentBean1) item;
            bean.setExpanded(false);
            List<CommentBean2> replies = bean.getSubItems();
            if (replies != null && !replies.isEmpty()) {
                // The count removed is taken from the reply list now, not from the earlier insert,
                // so that list must keep its size while the comment is expanded.
                getData().subList(position - getHeaderLayoutCount() + 1, position - getHeaderLayoutCount() + 1 + replies.size()).clear();
                notifyItemRangeRemoved(position + 1, replies.size());
            }
            notifyItemChanged(position);
        }
    }

    /**
     * Shows the replies of every comment, from the last one up so earlier positions stay valid.
     */
    public void expandAll() {
        // size() is read once before the loop; replies inserted by expand(i) land after index i,
        // so the indices still to visit do not move and the new replies are never visited.
        for (int i = getData().size() - 1; i >= 0; i--) {
            // The header count is added back because expand takes an adapter position, not a data
            // index.
            expand(i + getHeaderLayoutCount());
        }
    }
}
