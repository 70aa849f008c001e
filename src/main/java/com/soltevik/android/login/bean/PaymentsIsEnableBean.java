/*
 * Four on or off switches, one for each payment method: Alipay, WeChat Pay, Apple Pay and offline
 * payment. Each is a public boolean with an is-prefixed getter and a plain setter. All four
 * default to false, so a fresh instance has every method switched off.
 */
package com.soltevik.android.login.bean;

import java.io.Serializable;

public class PaymentsIsEnableBean implements Serializable {

    /**
     * Fixed at 1, so changing it breaks the reading of stored instances.
     */
    private static final long serialVersionUID = 1L;

    public boolean Alipay;
    public boolean WeChatPay;
    public boolean ApplePay;
    public boolean Offline;

    public boolean isAlipay() {
        return Alipay;
    }

    /**
     * 设置 Alipay
     * @param alipay
     */
    public void setAlipay(boolean alipay) {
        Alipay = alipay;
    }

    public boolean isWeChatPay() {
        return WeChatPay;
    }

    /**
     * 设置 WeChatPay
     * @param weChatPay
     */
    public void setWeChatPay(boolean weChatPay) {
        WeChatPay = weChatPay;
    }

    public boolean isApplePay() {
        return ApplePay;
    }

    /**
     * 设置 ApplePay
     * @param applePay
     */
    public void setApplePay(boolean applePay) {
        ApplePay = applePay;
    }

    public boolean isOffline() {
        return Offline;
    }

    /**
     * 设置 Offline
     * @param offline
     */
    public void setOffline(boolean offline) {
        Offline = offline;
    }

    /**
     * Static accessor that returns the fixed constant 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        // Prints all four flags in declaration order.
        return "PaymentsIsEnableBean [Alipay=" + Alipay + ", WeChatPay=" + WeChatPay + ", ApplePay=" + ApplePay
                + ", Offline=" + Offline + "]";
    }

}
