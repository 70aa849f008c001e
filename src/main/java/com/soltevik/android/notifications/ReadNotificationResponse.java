/*
 * Response bean that adds a boolean Body to the fields of BaseResponse, with a getter, a setter
 * and a toString that prints it.
 */
package com.soltevik.android.notifications;

import com.soltevik.android.framework.bean.BaseResponse;

public class ReadNotificationResponse extends BaseResponse{

    public boolean Body;

    @Override
    public String toString() {
        return "ReadNotificationResponse{" +
                "Body=" + Body +
                '}';
    }

    public boolean isBody() {
        return Body;
    }

    public void setBody(boolean Body) {
        this.Body = Body;
    }
}
