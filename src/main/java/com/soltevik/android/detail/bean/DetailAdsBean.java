/*
 * Serializable ad entry holding a logo URL, text, target URL, tag name, activity id and a voucher
 * flag. toString lists all six, including the private fields declared below it.
 */
package com.soltevik.android.detail.bean;

import java.io.Serializable;

public class DetailAdsBean implements Serializable {
    public String LogoUrl;
    public String Content;
    public String Url;

    @Override
    public String toString() {
        return "DetailAdsBean{" +
                "LogoUrl='" + LogoUrl + '\'' +
                ", Content='" + Content + '\'' +
                ", Url='" + Url + '\'' +
                ", TagName='" + TagName + '\'' +
                ", ActivityId=" + ActivityId +
                ", VoucherEnable=" + VoucherEnable +
                '}';
    }

    /**
     * These three are private, so other code reaches them only through the accessors, unlike the
     * public LogoUrl, Content and Url.
     */
    private String TagName;
    /**
     * Stays 0 when never set.
     */
    private int ActivityId;
    private boolean VoucherEnable;

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    public int getActivityId() {
        return ActivityId;
    }

    public void setActivityId(int activityId) {
        ActivityId = activityId;
    }

    public boolean isVoucherEnable() {
        return VoucherEnable;
    }

    public void setVoucherEnable(boolean voucherEnable) {
        VoucherEnable = voucherEnable;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
