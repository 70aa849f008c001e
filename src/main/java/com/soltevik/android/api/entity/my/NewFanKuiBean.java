package com.soltevik.android.api.entity.my;

/**
 * Body of SystemConfig/SuggestionsNew: the feedback text and the sender's contact.
 */
public class NewFanKuiBean {

    private String Msg;
    private String ContactInfo;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getContactInfo() {
        return ContactInfo;
    }

    public void setContactInfo(String ContactInfo) {
        this.ContactInfo = ContactInfo;
    }
}
