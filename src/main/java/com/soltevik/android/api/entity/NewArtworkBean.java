/*
 * Models a response whose Body is a plain list of artworks, parsed by Gson through objectFromData
 * together with the Succeed, Msg and ResultCode envelope fields.
 */
package com.soltevik.android.api.entity;

import com.google.gson.Gson;

import java.util.List;

public class NewArtworkBean {

    private boolean Succeed;
    private String Msg;
    private String ResultCode;
    /**
     * Read from a JSON array under Body; Gson builds an ArrayList for the List type, and the field
     * stays null if the key is missing.
     */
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
     * Creates a new Gson for each call and throws on malformed JSON.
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
