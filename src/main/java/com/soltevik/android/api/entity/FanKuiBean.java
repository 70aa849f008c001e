/*
 * Parses a result-only response of Msg, ResultCode and Succeed from JSON with Gson, which matches
 * the capitalized field names to the JSON keys exactly.
 */
package com.soltevik.android.api.entity;

import com.google.gson.Gson;

public class FanKuiBean {

    private String Msg;
    private String ResultCode;
    private boolean Succeed;

    /**
     * Malformed JSON throws, and absent keys leave Succeed false and the strings null.
     */
    public static FanKuiBean objectFromData(String str) {

        return new Gson().fromJson(str, FanKuiBean.class);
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
