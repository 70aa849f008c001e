/*
 * Holds one comment as public fields set by a single constructor that takes every value. It
 * reports view type 0 to the com.chad.library multi-item adapter, against 1 for CommentBean2 and 2
 * for CustomerServiceBean, so a mixed list can tell the three kinds apart.
 */
package com.soltevik.android.api.entity.detail.comment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The fields below share their names with CommentBean2's, so the constructor and toString in this
 * class work on this class's copies.
 */
public class CommentBean1 extends CommentBean2 implements MultiItemEntity {

    public int Id;
    public int SubCommentCount;
    public int CountLike;
    public String Content;
    public String CreateTime;
    public String UserName;
    public String UserHeadImgUrl;
    public boolean Liked;//是否已点赞
    public boolean Disliked;//是否已点踩
    public boolean Exposed;
    public boolean IsSelf;//是否为当前登录用户的评论

    /**
     * Each argument is stored as given, with no checks; a null string stays null and toString
     * prints it as null.
     */
    public CommentBean1(int id, int subCommentCount, int countLike, String content, String createTime, String userName, String userHeadImgUrl, boolean liked, boolean disliked, boolean exposed, boolean isSelf) {
        Content = content;
        CountLike = countLike;
        CreateTime = createTime;
        Id = id;
        UserHeadImgUrl = userHeadImgUrl;
        UserName = userName;
        SubCommentCount = subCommentCount;
        Liked = liked;
        Disliked = disliked;
        Exposed = exposed;
        IsSelf = isSelf;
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

    /**
     * Constant 0, whatever the field values are.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
