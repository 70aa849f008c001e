/*
 * Response model whose Body holds a list of NotificationBean, readable as the public field or
 * through its getter and setter, and extending BaseResponse.
 */
package com.soltevik.android.notifications;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class NotificationResponse extends BaseResponse {
    public List<NotificationBean> Body;

    @Override
    public String toString() {
        return "NotificationResponse{" +
                "Body=" + Body +
                '}';
    }

    public List<NotificationBean> getBody() {
        return Body;
    }

    public void setBody(List<NotificationBean> body) {
        Body = body;
    }
}
