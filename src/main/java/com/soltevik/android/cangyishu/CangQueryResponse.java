/*
 * Carries the list of query groups in Body, on top of the Succeed, Msg and ResultCode status
 * fields that it inherits. toString prints Body only.
 */
package com.soltevik.android.cangyishu;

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
