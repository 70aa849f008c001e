/*
 * Reply envelope for the voucher call, whose Body holds one GiveVoucherBean filled by
 * GiveVoucherCallback.
 */
package com.soltevik.android.api.entity.main;

import com.soltevik.android.framework.bean.BaseResponse;

public class GiveVoucherReponse extends BaseResponse {

    public GiveVoucherBean Body;

    /**
     * Prints the Body plus code, Msg, Succeed and ResultCode, inherited from BaseResponse.
     */
    @Override
    public String toString() {
        return "GiveVoucherReponse{" +
                "Body=" + Body +
                ", code=" + code +
                ", Msg='" + Msg + '\'' +
                ", Succeed=" + Succeed +
                ", ResultCode='" + ResultCode + '\'' +
                '}';
    }

    public GiveVoucherBean getBody() {
        return Body;
    }

    public void setBody(GiveVoucherBean body) {
        Body = body;
    }
}
