/*
 * Holds one Boolean flag per payment method, Alipay, WeChatPay, ApplePay and Offline, with
 * accessors and a toString.
 */
package com.soltevik.android.api.entity.app_config;

public class PaymentsBean {

    /**
     * These are wrapper Booleans, so each flag can be null as well as true or false; using a
     * getter result directly in an if unboxes it and throws on null.
     */
    Boolean Alipay;
    Boolean WeChatPay;
    Boolean ApplePay;
    Boolean Offline;

    @Override
    public String toString() {
        return "PaymentsBean{" +
                "Alipay=" + Alipay +
                ", WeChatPay=" + WeChatPay +
                ", ApplePay=" + ApplePay +
                ", Offline=" + Offline +
                '}';
    }

    public Boolean getAlipay() {
        return Alipay;
    }

    public void setAlipay(Boolean Alipay) {
        this.Alipay = Alipay;
    }

    public Boolean getWeChatPay() {
        return WeChatPay;
    }

    public void setWeChatPay(Boolean WeChatPay) {
        this.WeChatPay = WeChatPay;
    }

    public Boolean getApplePay() {
        return ApplePay;
    }

    public void setApplePay(Boolean ApplePay) {
        this.ApplePay = ApplePay;
    }

    public Boolean getOffline() {
        return Offline;
    }

    public void setOffline(Boolean Offline) {
        this.Offline = Offline;
    }
}
