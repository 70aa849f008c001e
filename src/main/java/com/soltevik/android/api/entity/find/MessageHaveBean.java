/*
 * Holds a response whose Body is a single boolean beside the success flag, message and result
 * code, and builds itself from JSON through Gson.
 */
package com.soltevik.android.api.entity.find;

import com.google.gson.Gson;

public class MessageHaveBean {
    @Override
    public String toString() {
        return "MessageHaveBean{" +
                "Body=" + Body +
                ", Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                '}';
    }

    /**
     * Body : true
     * Succeed : true
     * Msg : string
     * ResultCode : string
     */

    private boolean Body;
    private boolean Succeed;
    private String Msg;
    private String ResultCode;

    /**
     * Gson fills the fields whose names equal the JSON keys exactly. Absent keys leave Body and
     * Succeed false and the strings null.
     */
    public static MessageHaveBean objectFromData(String str) {

        return new Gson().fromJson(str, MessageHaveBean.class);
    }

    /**
     * Returns false both when the JSON had false and when Body was missing, so the two cases
     * cannot be told apart.
     */
    public boolean isBody() {
        return Body;
    }

    public void setBody(boolean Body) {
        this.Body = Body;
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
