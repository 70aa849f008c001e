/*
 * Wraps a more-recommendations response: a success flag, a message, a result code and a Body list
 * of NewArtworks. The fields are public and also have getters and setters, so code can read or
 * fill them either way. Nothing here interprets ResultCode or links Succeed to Body.
 */
package com.soltevik.android.api.entity.find.findnew;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 更多推荐
 */

public class NewRecommendMoreBean implements Serializable {

    public boolean Succeed;
    public String Msg;
    public String ResultCode;
    public List<NewArtworks> Body;

    public List<NewArtworks> getBody() {
        return Body;
    }

    public void setBody(List<NewArtworks> body) {
        Body = body;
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

    @Override
    public String toString() {
        return "NewRecommendMoreBean{" +
                "Body=" + Body +
                ", Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                '}';
    }
}
