/*
 * Holds a status-only reply: Succeed, Msg and ResultCode, each private with a getter and setter.
 * There is no body field, so only the outcome, the message and the code can be read from it.
 */
package com.soltevik.android.api.entity.cart;

public class ShopCartDeletedBean {

    private boolean Succeed;
    private String Msg;
    private String ResultCode;

    @Override
    public String toString() {
        return "ShopCartDeletedBean{" +
                "Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                '}';
    }

    public boolean isSucceed() {
        return Succeed;
    }

    public void setSucceed(boolean Succeed) {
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
}
