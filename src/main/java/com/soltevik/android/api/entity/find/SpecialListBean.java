/*
 * Holds a reply made of a success flag, a message, a result code and a list of SpecialBean, the
 * same shape as NewArtworkBean. Unlike NewArtworkBean it is Serializable and has no JSON helper.
 * Its package-private fields start false and null until they are set.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;
import java.util.List;

public class SpecialListBean implements Serializable {

    boolean Succeed;
    String Msg;
    String ResultCode;
    /**
     * With a serializable list such as ArrayList, serializing this bean also writes each
     * SpecialBean, which is Serializable too.
     */
    List<SpecialBean> Body;


    @Override
    public String toString() {
        return "SpecialListBean{" +
                "Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                ", Body=" + Body +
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

    public List<SpecialBean> getBody() {
        return Body;
    }

    public void setBody(List<SpecialBean> Body) {
        this.Body = Body;
    }
}
