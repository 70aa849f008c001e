/*
 * VIP purchase screen contract: the screen hands out the WeChat IWXAPI for a given app id and an
 * Alipay PayTask, and receives price, voucher, exchange, expiry time, payment success and error
 * results.
 */
package com.soltevik.android.api.view.pay;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.vouchers.VipVoucherBean;
import com.soltevik.android.api.view.View;
import com.soltevik.android.event.WeChatPayEvent;

public interface PayVipView extends View {
    void onPaySuccess(WeChatPayEvent event);

    IWXAPI getWXApi(String wxAppId);

    void vipVoucherSuccess(VipVoucherBean vipVoucherBean);

    void exchangeError(String message);

    /**
     * The screen supplies this because an Alipay PayTask is built around an Activity.
     */
    PayTask getAlipayTask();

    void onVipPriceSuccess(BaseEntity baseEntity);

    void aliPaySuccesss();

    void setVipExpireTime(String expireTime);

    void onSuccessExchange();

    void showMessage(String message);

    void onError(String message);

}
