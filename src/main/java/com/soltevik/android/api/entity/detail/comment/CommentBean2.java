/*
 * Holds a comment, with a parent id and a customer-service reply, as public fields. It reports
 * view type 1 to the multi-item adapter; CommentBean1 and CustomerServiceBean extend it and report
 * 0 and 2.
 */
package com.soltevik.android.api.entity.detail.comment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentBean2 implements MultiItemEntity {
    /**
     * ParentId is set only by the full constructor. The service-reply pair has no constructor
     * argument and is set only by direct field assignment.
     */
    public int ParentId;
    public String ServiceReplyTime;
    public String ServiceReplyContent;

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

    public CommentBean2(int parentId, int id, int subCommentCount, int countLike, String content, String createTime, String userName, String userHeadImgUrl, boolean liked, boolean disliked, boolean exposed, boolean isSelf) {
        ParentId = parentId;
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

    /**
     * Leaves ints at 0, booleans false and strings null. The CommentBean1 and CustomerServiceBean
     * constructors call it implicitly, because they name no super constructor.
     */
    public CommentBean2() {
    }

    /**
     * Prints the comment fields but not ParentId, ServiceReplyTime or ServiceReplyContent.
     */
    @Override
    public String toString() {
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

    @Override
    public int getItemType() {
        return 1;
    }
}
