/*
 * Wraps one response as a Body payload together with a success flag, a message and a result code,
 * each read and written through plain accessors.
 */
package com.soltevik.android.api.entity.find.findnew;

public class FindNewBean {

    private Body Body;
    /**
     * Succeed is a primitive boolean, so it reads false until it is set; an unset flag and a
     * failed response look the same to isSucceed.
     */
    private boolean Succeed;
    private String Msg;
    private String ResultCode;

    /**
     * The text starts with "HomeFindBean{" and prints the body under the label "FindNewBean=", so
     * log output from this class is found by those strings rather than by the class name; the body
     * part comes from Body.toString.
     */
    @Override
    public String toString() {
        return "HomeFindBean{" +
                "FindNewBean=" + Body +
                ", Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                '}';
    }

    public com.soltevik.android.api.entity.find.findnew.Body getBody() {
        return Body;
    }

    public void setBody(com.soltevik.android.api.entity.find.findnew.Body body) {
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

}
