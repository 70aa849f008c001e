/*
 * Wraps a list response as a success flag, a message, a result code and a Body list of DanaBean
 * entries, with accessors only.
 */
package com.soltevik.android.api.entity.find;

import java.util.List;

public class DanaListBean {
    @Override
    public String toString() {
        // Body prints through List.toString, which calls DanaBean.toString on each entry and so
        // gives a nested dump.
        return "DanaListBean{" +
                "Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                ", Body=" + Body +
                '}';
    }

    /**
     * Succeed : true
     * Msg : string
     * ResultCode : string
     * Body : [{"Url":"string","Title":"string","ImgUrl":"string","Summary":"string"}]
     */
    private boolean Succeed;
    private String Msg;
    private String ResultCode;
    private List<DanaBean> Body;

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



    public List<DanaBean> getBody() {
        return Body;
    }

    public void setBody(List<DanaBean> body) {
        Body = body;
    }
}
