/*
 * Wraps the query options reply: the status fields come from BaseResponse, and Body holds the
 * filter groups that CangQueryCallback sets. Body is null when the reply had none.
 */
package com.soltevik.android.api.entity.cangyishu;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class CangQueryResponse extends BaseResponse {


    public List<CangQueryBean> Body;

    public List<CangQueryBean> getBody() {
        return Body;
    }

    public void setBody(List<CangQueryBean> Body) {
        this.Body = Body;
    }

    @Override
    public String toString() {
        return "CangQueryResponse{" +
                "Body=" + Body +
                '}';
    }
}
