/*
 * Holds a customer-service reply (id, user name, reply text and reply time) in private fields
 * behind getters and setters. It reports view type 2, so the multi-item adapter can place it
 * beside the type 0 and type 1 comment items.
 */
package com.soltevik.android.api.entity.detail.comment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomerServiceBean extends CommentBean2 implements MultiItemEntity {


    private int id;

    private String userName;

    private String serviceReplyContent;

    private String serviceReplyTime;

    /**
     * Runs CommentBean2's no-argument constructor implicitly, so the public fields inherited from
     * it keep their defaults; the getters here read only the four private fields set below.
     */
    public CustomerServiceBean(int id, String serviceReplyContent, String serviceReplyTime, String userName) {
        this.id = id;
        this.serviceReplyContent = serviceReplyContent;
        this.serviceReplyTime = serviceReplyTime;
        this.userName = userName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getServiceReplyContent() {
        return serviceReplyContent;
    }

    public void setServiceReplyContent(String serviceReplyContent) {
        this.serviceReplyContent = serviceReplyContent;
    }

    public String getServiceReplyTime() {
        return serviceReplyTime;
    }

    public void setServiceReplyTime(String serviceReplyTime) {
        this.serviceReplyTime = serviceReplyTime;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
