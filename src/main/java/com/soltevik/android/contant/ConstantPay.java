/*
 * Holds Alipay payment result status strings, which the comments map to success, processing,
 * failure and user cancellation.
 */
package com.soltevik.android.contant;

public class ConstantPay {
    /**
     * 支付宝
     */
    public static final String ALIPAY_SUCCESS = "9000";//订单支付成功
    public static final String ALIPAY_PAYING = "8000";//正在处理中
    public static final String ALIPAY_FAILE = "4000";//订单支付失败
    public static final String ALIPAY_CANCLE = "6001";//用户中途取消

}
