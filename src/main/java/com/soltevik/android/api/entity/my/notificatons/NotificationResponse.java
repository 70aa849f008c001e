/*
 * Wraps a list of NotificationBean as Body of the shared response envelope, reachable both as a
 * public field and through its accessor. toString prints only Body, not the inherited fields.
 */
package com.soltevik.android.api.entity.my.notificatons;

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
