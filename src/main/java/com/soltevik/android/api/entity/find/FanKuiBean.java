/*
 * Holds a success flag, a message and a result code, and builds itself from a JSON string through
 * Gson.
 */
package com.soltevik.android.api.entity.find;

import com.google.gson.Gson;

public class FanKuiBean {
    /**
     * Succeed : true
     * Msg : string
     * ResultCode : string
     */

    private boolean Succeed;
    private String Msg;
    private String ResultCode;

    /**
     * Gson matches JSON keys to field names exactly, so the keys must be Succeed, Msg and
     * ResultCode. A missing key leaves its field at false or null.
     */
    public static FanKuiBean objectFromData(String str) {

        return new Gson().fromJson(str, FanKuiBean.class);
    }

    public boolean isSucceed() {
        return Succeed;
    }

    public void setSucceed(boolean succeed) {
        Succeed = succeed;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }
}
