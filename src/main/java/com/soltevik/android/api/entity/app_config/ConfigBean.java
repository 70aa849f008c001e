/*
 * Envelope for a config reply: a ConfigBodyBean Body plus Succeed, Msg and ResultCode, all private
 * behind getters and setters.
 */
package com.soltevik.android.api.entity.app_config;

public class ConfigBean {

    private ConfigBodyBean Body;
    /**
     * Primitive, so a ConfigBean that was never set reports false from isSucceed.
     */
    private boolean Succeed;
    private String Msg;
    private String ResultCode;

    /**
     * Body is printed through ConfigBodyBean.toString, so the output nests the full config inside
     * this one.
     */
    @Override
    public String toString() {
        return "ConfigBean{" +
                "Body=" + Body +
                ", Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                '}';
    }

    public ConfigBodyBean getBody() {
        return Body;
    }

    public void setBody(ConfigBodyBean body) {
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
