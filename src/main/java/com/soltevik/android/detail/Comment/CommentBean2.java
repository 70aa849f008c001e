/*
 * Carries one reply to a CommentBean1 and holds the same set of values. It is a plain leaf item
 * with no children of its own, and its view type is always 1.
 */
package com.soltevik.android.detail.Comment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentBean2 implements MultiItemEntity {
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

    public CommentBean2(int Id, int SubCommentCount, int CountLike, String Content, String CreateTime,
                        String UserName,  String UserHeadImgUrl, boolean Liked, boolean Disliked,
                        boolean Exposed, boolean IsSelf) {
        // Each argument goes into the same-named field unchanged, and nothing is validated, so
        // null strings are kept.
        this.Id = Id;
        this.SubCommentCount = SubCommentCount;
        this.CountLike = CountLike;
        this.Content = Content;
        this.CreateTime = CreateTime;
        this.UserName = UserName;
        this.UserHeadImgUrl = UserHeadImgUrl;
        this.Liked = Liked;
        this.Disliked = Disliked;
        this.Exposed = Exposed;
        this.IsSelf = IsSelf;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so an empty value prints as '' while a null one
        // prints as 'null'.
        return "CommentBean2{" +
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

    /**
     * Type 1 sets reply rows apart from the type 0 used by CommentBean1 in the multi-type adapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
