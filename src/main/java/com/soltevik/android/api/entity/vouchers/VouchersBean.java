/*
 * Holds a voucher list response: a success flag, a message, a result code and a Body list of
 * ReplaceCodeBean items.
 */
package com.soltevik.android.api.entity.vouchers;

import com.soltevik.android.detail.bean.ReplaceCodeBean;

import java.util.List;

public class VouchersBean {

    /**
     * Boxed, unlike SearchScaoreBean.Succeed, so it is null when unset. Unboxing a null value in
     * an if statement throws NullPointerException.
     */
    private Boolean Succeed;
    private String Msg;
    private String ResultCode;
    /**
     * Null until it is set. toString prints it through the list's own toString.
     */
    private List<ReplaceCodeBean> Body;

    @Override
    public String toString() {
        return "VouchersBean{" +
                "Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                ", Body=" + Body +
                '}';
    }

    public Boolean getSucceed() {
        return Succeed;
    }

    public void setSucceed(Boolean Succeed) {
        this.Succeed = Succeed;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<ReplaceCodeBean> getBody() {
        return Body;
    }

    public void setBody(List<ReplaceCodeBean> Body) {
        this.Body = Body;
    }
}
