/*
 * Describes one promotion attached to a goods item: logo, tag name, content text, link, activity
 * id and a voucher flag. It implements Serializable without an explicit serialVersionUID.
 * PlaceOrderRcAdapter reads TagName, Content and ActivityId from the first entry of a goods item's
 * ADs list.
 */
package com.soltevik.android.pay.bean;

import java.io.Serializable;

public class PayPreviewADsBean implements Serializable {

    public String LogoUrl;
    public String TagName;
    public String Content;
    public String Url;
    /**
     * Compared between neighbouring rows to group them into one promotion run, and sent with the
     * switch callback.
     */
    public int ActivityId;
    public boolean VoucherEnable;

    /**
     * Prints every field, including the nullable strings, as they are.
     */
    @Override
    public String toString() {
        return "PayPreviewADsBean{" +
                "LogoUrl='" + LogoUrl + '\'' +
                ", TagName='" + TagName + '\'' +
                ", Content='" + Content + '\'' +
                ", Url='" + Url + '\'' +
                ", ActivityId=" + ActivityId +
                ", VoucherEnable=" + VoucherEnable +
                '}';
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String LogoUrl) {
        this.LogoUrl = LogoUrl;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public int getActivityId() {
        return ActivityId;
    }

    public void setActivityId(int ActivityId) {
        this.ActivityId = ActivityId;
    }

    public boolean isVoucherEnable() {
        return VoucherEnable;
    }

    public void setVoucherEnable(boolean VoucherEnable) {
        this.VoucherEnable = VoucherEnable;
    }
}
