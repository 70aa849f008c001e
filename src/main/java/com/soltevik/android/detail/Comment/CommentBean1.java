/*
 * Carries one top-level comment for an expandable, multi-type list. The constructor copies every
 * value in unchanged, the item always reports level 0 and view type 0, and the
 * AbstractExpandableItem base holds its CommentBean2 replies as children.
 */
package com.soltevik.android.detail.Comment;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentBean1 extends AbstractExpandableItem<CommentBean2> implements MultiItemEntity {

    public int Id;
    public int SubCommentCount;
    public int CountLike;
    public String Content;
    public String CreateTime;
    public String UserName;
    public String UserHeadImgUrl;
    public boolean Liked;
    public boolean Disliked;
    public boolean Exposed;
    public boolean IsSelf;

    /**
     * Each argument goes into the same-named field with no checks, so a null string stays null and
     * a count can be negative.
     */
    public CommentBean1(int Id, int SubCommentCount, int CountLike, String Content, String CreateTime,
                 String UserName,  String UserHeadImgUrl, boolean Liked, boolean Disliked,
                        boolean Exposed, boolean IsSelf) {

        this.Content = Content;
        this.CountLike = CountLike;
        this.CreateTime = CreateTime;
        this.Id = Id;
        this.UserHeadImgUrl = UserHeadImgUrl;
        this.UserName = UserName;
        this.SubCommentCount = SubCommentCount;

        this.Liked = Liked;
        this.Disliked = Disliked;
        this.Exposed = Exposed;
        this.IsSelf = IsSelf;
    }


    /**
     * Fixed at 0, so every instance is treated as the outermost level when the list expands or
     * collapses.
     */
    @Override
    public int getLevel() {
        return 0;
    }


    /**
     * Type 0 must stay distinct from CommentBean2's type 1, because a multi-type adapter picks the
     * row layout by this value.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String toString() {
        return "CommentBean1{" +
                "Id=" + Id +
                ", SubCommentCount=" + SubCommentCount +
                ", CountLike=" + CountLike +
                ", Content='" + Content + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserHeadImgUrl='" + UserHeadImgUrl + '\'' +
                ", Liked=" + Liked +
                ", Disliked=" + Disliked +
                ", Exposed=" + Exposed +
                ", IsSelf=" + IsSelf +
                '}';
    }
}
