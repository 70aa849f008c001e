/*
 * Carries one comment for display: its author name and avatar URL, text, creation time, like
 * count, a service reply with its time, and per-user flags. SubComments holds more CommentBean
 * objects, so replies can nest to any depth, and toString prints the whole nested list. Each field
 * is public and also has a getter/setter pair; the boolean pairs drop the capital, as in isSelf
 * and setSelf for IsSelf. getItemType returns 0 for every instance, so a multi-type adapter from
 * the chad library treats all comments as one view type.
 */
package com.soltevik.android.detail.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CommentBean implements MultiItemEntity{
    private static final long serialVersionUID = 1L;
    public int Id;
    /**
     * Stored separately from SubComments and never computed from that list's size, so the two can
     * differ.
     */
    public int SubCommentCount;
    public int CountLike;
    public String Content;
    public String ServiceReplyContent;
    public String ServiceReplyTime;
    public String CreateTime;
    public String UserName;
    public String UserHeadImgUrl;
    /**
     * May be null, in which case toString prints "null" for it.
     */
    public List<CommentBean> SubComments;
    public boolean Liked;
    public boolean Disliked;
    public boolean Exposed;
    public boolean IsSelf;

    @Override
    public String toString() {
        // Each nested comment's own toString is embedded, so deep reply trees produce long output.
        return "CommentBean{" +
                "Id=" + Id +
                ", SubCommentCount=" + SubCommentCount +
                ", CountLike=" + CountLike +
                ", Content='" + Content + '\'' +
                ", ServiceReplyContent='" + ServiceReplyContent + '\'' +
                ", ServiceReplyTime='" + ServiceReplyTime + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserHeadImgUrl='" + UserHeadImgUrl + '\'' +
                ", SubComments=" + SubComments +
                ", Liked=" + Liked +
                ", Disliked=" + Disliked +
                ", Exposed=" + Exposed +
                ", IsSelf=" + IsSelf +
                '}';
    }

    public String getServiceReplyContent() {
        return ServiceReplyContent;
    }

    public void setServiceReplyContent(String serviceReplyContent) {
        ServiceReplyContent = serviceReplyContent;
    }

    public String getServiceReplyTime() {
        return ServiceReplyTime;
    }

    public void setServiceReplyTime(String serviceReplyTime) {
        ServiceReplyTime = serviceReplyTime;
    }

    public boolean isSelf() {
        return IsSelf;
    }

    public void setSelf(boolean self) {
        IsSelf = self;
    }

    public boolean isLiked() {
        return Liked;
    }

    public void setLiked(boolean liked) {
        Liked = liked;
    }

    public boolean isDisliked() {
        return Disliked;
    }

    public void setDisliked(boolean disliked) {
        Disliked = disliked;
    }

    public boolean isExposed() {
        return Exposed;
    }

    public void setExposed(boolean exposed) {
        Exposed = exposed;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getSubCommentCount() {
        return SubCommentCount;
    }

    public void setSubCommentCount(int subCommentCount) {
        SubCommentCount = subCommentCount;
    }

    public int getCountLike() {
        return CountLike;
    }

    public void setCountLike(int countLike) {
        CountLike = countLike;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserHeadImgUrl() {
        return UserHeadImgUrl;
    }

    public void setUserHeadImgUrl(String userHeadImgUrl) {
        UserHeadImgUrl = userHeadImgUrl;
    }

    public List<CommentBean> getSubComments() {
        return SubComments;
    }

    public void setSubComments(List<CommentBean> subComments) {
        SubComments = subComments;
    }

    /**
     * Static accessor that always returns the constant 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public int getItemType() {
        // Every comment reports type 0. A second layout would need a different value returned here
        // for the items that use it.
        return 0;
    }
}
