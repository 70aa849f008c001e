/*
 * Holds a server reply made of a success flag, a message, a result code and a list of ArtWorksBean
 * items, built from JSON text by objectFromData through Gson. Gson matches JSON keys to the field
 * names exactly as written, capitals included, so renaming a field stops Gson from filling it.
 */
package com.soltevik.android.api.entity.find;

import com.google.gson.Gson;

import java.util.List;

public class NewArtworkBean {

    private boolean Succeed;
    private String Msg;
    private String ResultCode;
    private List<ArtWorksBean> Body;

    @Override
    public String toString() {
        return "NewArtworkBean{" +
                "Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                ", Body=" + Body +
                '}';
    }

    /**
     * Builds a new Gson on each call. Null or empty text returns null, and malformed JSON throws
     * JsonSyntaxException. Keys missing from the text leave Succeed false and the other fields
     * null.
     */
    public static NewArtworkBean objectFromData(String str) {

        return new Gson().fromJson(str, NewArtworkBean.class);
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

    public List<ArtWorksBean> getBody() {
        return Body;
    }

    public void setBody(List<ArtWorksBean> Body) {
        this.Body = Body;
    }
}
