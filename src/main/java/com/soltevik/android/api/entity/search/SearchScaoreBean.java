/*
 * Holds a parsed search response: a success flag, a message and a result code.
 */
package com.soltevik.android.api.entity.search;

import com.google.gson.Gson;

public class SearchScaoreBean {

    private boolean Succeed;
    private String Msg;
    private String ResultCode;

    /**
     * Builds a new Gson each call. JSON keys must match the capitalised field names; absent keys
     * leave false or null, and malformed JSON makes Gson throw.
     */
    public static SearchScaoreBean objectFromData(String str) {
        return new Gson().fromJson(str, SearchScaoreBean.class);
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
