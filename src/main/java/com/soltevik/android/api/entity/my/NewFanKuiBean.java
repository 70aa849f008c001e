package com.soltevik.android.api.entity.my;

/**
 * 意见反馈的请求体：反馈内容和联系方式
 */
public class NewFanKuiBean {
    private String Msg;
    private String ContactInfo;

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setContactInfo(String contactInfo) {
        ContactInfo = contactInfo;
    }
}
