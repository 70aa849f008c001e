package com.soltevik.android.pay.bean;

/**
 * The server's WeChat prepay answer (Order/BuyVip/WechatPay, Order/Common/WechatPay), copied one to
 * one into a PayReq. The fields carry the JSON key names; Package has a getter only, since package is
 * a keyword in Kotlin callers.
 */
public class WeChatBean {
    public String AppId;
    public String PartnerId;
    public String PrepayId;
    public String NonceStr;
    public String Package;
    public String Timestamp;
    public String Sign;

    public String getAppId() {
        return AppId;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public String getPrepayId() {
        return PrepayId;
    }

    public String getNonceStr() {
        return NonceStr;
    }

    public String getPackage() {
        return Package;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public String getSign() {
        return Sign;
    }
}
