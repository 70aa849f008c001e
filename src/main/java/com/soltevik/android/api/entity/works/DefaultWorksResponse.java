/*
 * Wraps a list of DefaultWorksBean items in a BaseResponse subtype. Body is public and also
 * reachable through getBody/setBody, and it stays null until assigned.
 */
package com.soltevik.android.api.entity.works;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class DefaultWorksResponse extends BaseResponse {
    public List<DefaultWorksBean> Body;

    @Override
    public String toString() {
        // Prints each list element with its own toString. DefaultWorksBean does not override
        // toString, so each element shows Object's default class-and-hash text, and an unset Body
        // prints as Body=null.
        return "DefaultWorksResponse{" +
                "Body=" + Body +
                '}';
    }

    public List<DefaultWorksBean> getBody() {
        return Body;
    }

    public void setBody(List<DefaultWorksBean> body) {
        Body = body;
    }
}
