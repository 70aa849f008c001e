/*
 * Holds a reply made of a success flag, a message, a result code and a list of plain strings,
 * parsed from JSON by objectFromData. Fields are matched to JSON keys by their exact names.
 */
package com.soltevik.android.api.entity.find;

import com.google.gson.Gson;

import java.util.List;

public class NewHotWordBean {

    private boolean Succeed;
    private String Msg;
    private String ResultCode;
    private List<String> Body;

    /**
     * Builds a new Gson on each call. Null or empty text returns null, and malformed text throws
     * JsonSyntaxException.
     */
    public static NewHotWordBean objectFromData(String str) {

        return new Gson().fromJson(str, NewHotWordBean.class);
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

    public List<String> getBody() {
        return Body;
    }

    public void setBody(List<String> Body) {
        this.Body = Body;
    }


}
