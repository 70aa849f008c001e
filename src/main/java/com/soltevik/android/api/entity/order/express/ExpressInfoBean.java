/*
 * Holds one express lookup response: a Boolean success flag, a message, a result code and an
 * ExpressInfoBody carrying the details. Its toString calls the body's own toString, so logging
 * this object prints the whole tree down to each info item.
 */
package com.soltevik.android.api.entity.order.express;

import java.io.Serializable;

public class ExpressInfoBean implements Serializable {
    public static final long serialVersionUID = 1L;

    private Boolean Succeed;
    private String Msg;
    private String ResultCode;
    private ExpressInfoBody Body;

    @Override
    public String toString() {
        return "ExpressInfoBean{" +
                "Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                ", Body=" + Body +
                '}';
    }

    /**
     * Succeed is a boxed Boolean, so it stays null when never set, and unboxing it in a condition
     * would then throw.
     */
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

    public ExpressInfoBody getBody() {
        return Body;
    }

    public void setBody(ExpressInfoBody Body) {
        this.Body = Body;
    }


}
