/*
 * Binds a comment list with three row kinds: top-level comments, replies and customer-service
 * replies. Each row is filled from its bean, and taps on it are forwarded to a single optional
 * listener. Every callback passes the row's adapter position as read at click time, along with the
 * comment id and, where needed, the user name or ownership flag. Implementing LoadMoreModule lets
 * the base adapter attach its load-more support to this list.
 */
package com.soltevik.android.ui.adapter.detail.comment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.detail.comment.CommentBean1;
import com.soltevik.android.api.entity.detail.comment.CommentBean2;
import com.soltevik.android.api.entity.detail.comment.CustomerServiceBean;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.CircleImageView;

import java.util.List;

public class CommentNewAdaper extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> implements LoadMoreModule {
    /**
     * These view-type numbers must match what each entity's getItemType returns, because convert
     * casts the item by view type.
     */
    public static final int TYPE_LEVEL_0=0;//父布局
    public static final int TYPE_LEVEL_1=1;//子布局
    public static final int TYPE_LEVEL_2=2;//客服布局
    /**
     * This may be null. Every handler checks it before calling, so taps do nothing until a
     * listener is set.
     */
    public onLikedClickListener listener;



    public void setOnLikedClickListener(onLikedClickListener l){
        this.listener=l;
    }

    public interface onLikedClickListener {
        /**
         * The liked value is the row's state before the tap, so the receiver decides whether to
         * like or unlike. The id is passed as a string here but as an int to the report and delete
         * callbacks.
         */
        void onLikedClick(int position,boolean liked,String id);
        void onItemClick(int position,String id,String name);
        void onReportClick(int position,int id,boolean isSelf);
        void onDeleteClick(int position,int id);
    }
    public CommentNewAdaper(List<MultiItemEntity > data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.activity_comment_new_item_father);
        addItemType(TYPE_LEVEL_1, R.layout.activity_comment_new_item_son);
        addItemType(TYPE_LEVEL_2, R.layout.activity_comment_new_item_customer_service);


    }
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cast in each case assumes the entity class matches its type number: CommentBean1 for
        // type 0, CommentBean2 for type 1, CustomerServiceBean for type 2. A mismatch throws
        // ClassCastException.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                CommentBean1 lv0 = (CommentBean1) item;
                // The counts are turned into strings so that setText takes the text overload
                // rather than the one that takes a string resource id.
                helper.setText(R.id.activity_comment_new_father_name, lv0.UserName)
                        .setText(R.id.activity_comment_new_father_time, DateUtil.getStandardDateByString(lv0.CreateTime))
                        .setText(R.id.activity_comment_new_father_like, ""+lv0.CountLike)
                        .setText(R.id.activity_comment_new_father_content, lv0.Content)
                        .setText(R.id.activity_comment_new_father_commentnum, ""+lv0.SubCommentCount);
                // Both branches set visibility so that a recycled row does not keep the delete
                // button of another user's comment.
                if (lv0.IsSelf) {
                    helper.getView(R.id.activity_comment_new_father_delete).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.activity_comment_new_father_delete).setVisibility(View.GONE);
                }
                Glide.with(getContext()).load(lv0.UserHeadImgUrl).into((CircleImageView) helper.getView(R.id.activity_comment_new_father_header));
                // Each branch sets both the icon and the count color, keeping the two in step when
                // the row is reused.
                if (lv0.Liked) {
                    helper.getView(R.id.activity_comment_new_father_likeimg).setBackgroundResource(R.drawable.soltevik_like_icon);
                    ((TextView) helper.getView(R.id.activity_comment_new_father_like)).setTextColor(ContextCompat.getColor(getContext(), R.color.acolor_c1));
                } else {
                    helper.getView(R.id.activity_comment_new_father_likeimg).setBackgroundResource(R.drawable.soltevik_unlike_icon);
                    ((TextView) helper.getView(R.id.activity_comment_new_father_like)).setTextColor(ContextCompat.getColor(getContext(), R.color.acolor_c6));
                }
                helper.getView(R.id.activity_comment_new_father_commentnumimg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position=helper.getAdapterPosition();

                        boolean exposed=lv0.Exposed;

                    }
                });

                // The listener is attached again on every bind, replacing the previous one. The
                // captured lv0 is therefore always the item currently bound, while
                // getAdapterPosition is read at click time so it stays correct after inserts or
                // removals.
                helper.getView(R.id.activity_comment_new_father_likeimg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.log("主评论点赞了，ID===="+lv0.Id+"---内容是："+lv0.Content);
                        if (listener!=null){
                            listener.onLikedClick(helper.getAdapterPosition(),lv0.Liked,lv0.Id+"");
                        }
                    }
                });
                helper.getView(R.id.activity_comment_new_father_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(helper.getAdapterPosition(),lv0.Id+"",lv0.UserName);
                        }
                    }
                });
                helper.getView(R.id.activity_comment_new_father_content).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener!=null){
                            listener.onReportClick(helper.getAdapterPosition(),lv0.Id,lv0.IsSelf);
                        }
                        // Returning true consumes the long press, so releasing it does not also
                        // fire the content click that opens a reply.
                        return true;
                    }
                });
                helper.getView(R.id.activity_comment_new_father_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onDeleteClick(helper.getAdapterPosition(),lv0.Id);
                        }
                    }
                });
                break;

            case TYPE_LEVEL_1:
                CommentBean2 bean2= (CommentBean2) item;
                if (bean2.Liked){
                    helper.getView(R.id.activity_comment_new_son_likeimg).setBackgroundResource(R.drawable.soltevik_like_icon);
                    ((TextView)helper.getView(R.id.activity_comment_new_son_like)).setTextColor(ContextCompat.getColor(getContext(), R.color.acolor_c1));
                }else {
                    helper.getView(R.id.activity_comment_new_son_likeimg).setBackgroundResource(R.drawable.soltevik_unlike_icon);
                    ((TextView)helper.getView(R.id.activity_comment_new_son_like)).setTextColor(ContextCompat.getColor(getContext(), R.color.acolor_c6));
                }
                if (bean2.IsSelf){
                    helper.getView(R.id.activity_comment_new_son_delete).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.activity_comment_new_son_delete).setVisibility(View.GONE);
                }
                // SubCommentCount is appended to an empty string so that the text overload is used
                // instead of the resource-id one.
                helper.setText(R.id.activity_comment_new_son_name,bean2.UserName)
                        .setText(R.id.activity_comment_new_son_time, DateUtil.getStandardDateByString(bean2.CreateTime))
                        .setText(R.id.activity_comment_new_son_like,""+bean2.CountLike)
                        .setText(R.id.activity_comment_new_son_commentnum,bean2.SubCommentCount+"");
                // 冒号前的用户名部分着色
                SpannableStringBuilder builder = new SpannableStringBuilder(bean2.Content );
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#467aaf"));
                // The span covers everything before the first colon. For example, for "Ann: hi",
                // split(":")[0] is "Ann", so characters 0 to 3 are colored. With no colon the
                // whole text is colored. A leading colon gives an empty span.
                builder.setSpan(greenSpan, 0, bean2.Content .split(":")[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.activity_comment_new_son_content,builder);
                helper.getView(R.id.activity_comment_new_son_likeimg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.log("字评论点赞了，ID===="+bean2.Id+"---内容是："+bean2.Content);
                        if (listener!=null){
                            listener.onLikedClick(helper.getAdapterPosition(),bean2.Liked,bean2.Id+"");
                        }
                    }
                });

                helper.getView(R.id.activity_comment_new_son_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            // A tap on a reply passes ParentId rather than the reply's own Id, so
                            // the reply is addressed to the top-level comment.
                            listener.onItemClick(helper.getAdapterPosition(),bean2.ParentId+"",bean2.UserName);
                        }
                    }
                });
                // For replies the long press is set on the whole row, while top-level comments
                // take it only on their content text.
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener!=null){
                            listener.onReportClick(helper.getAdapterPosition(),bean2.Id,bean2.IsSelf);
                        }
                        return true;
                    }
                });
                helper.getView(R.id.activity_comment_new_son_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onDeleteClick(helper.getAdapterPosition(),bean2.Id);
                        }
                    }
                });
                break;

            case TYPE_LEVEL_2: {
                CustomerServiceBean customerServiceBean = (CustomerServiceBean) item;
                // The string resource is formatted with the user name and the service reply text
                // as its two arguments. The time goes through the same date formatting that the
                // other rows use.
                helper.setText(R.id.activity_comment_new_tv_service_content, getContext().getString(R.string.comment_content,customerServiceBean.getUserName(),customerServiceBean.getServiceReplyContent()));
                helper.setText(R.id.activity_comment_new_tv_service_time, DateUtil.getStandardDateByString(customerServiceBean.getServiceReplyTime()));
                helper.getView(R.id.activity_comment_new_tv_service_content).setOnClickListener(new View.OnClickListener() {
                   @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Service rows offer only this tap callback, with no like, report or
                            // delete handlers. The id is passed as a string, like the other item
                            // taps.
                            listener.onItemClick(helper.getAdapterPosition(),customerServiceBean.getId()+"",customerServiceBean.getUserName());
                        }
                    }
                });
            }
            break;
        }

    }


}
