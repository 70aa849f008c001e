/*
 * Drives the VIP purchase screen: it reads the user's VIP expiry, redeems exchange codes, loads
 * voucher and price data, and starts a VIP payment through WeChat or Alipay. Each public method
 * makes one service call through RetrofitHelper, composed with RxScheduler.normalScheduler(), and
 * reports to the PayVipView given to the constructor. Payment runs in two steps: the server first
 * returns order data, then a private method hands it to the SDK object or pay task that the view
 * supplies. A successful code exchange or Alipay payment calls getUserInfo again, so the displayed
 * expiry is refreshed.
 */
package com.soltevik.android.api.presenter.pay;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.my.setting.UserInfoBean;
import com.soltevik.android.api.entity.vouchers.VipVoucherBean;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.pay.PayVipView;
import com.soltevik.android.libs.rx.RxScheduler;
import com.soltevik.android.core.pay.PayResult;
import com.soltevik.android.pay.bean.WeChatBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PayVipPresenter implements Presenter {
    private PayVipView mPayVipView;

    public PayVipPresenter(PayVipView payMoneyView) {
        // The view is attached at construction, so every method below can be used without a
        // separate onCreate call.
        onCreate(payMoneyView);
    }

    @Override
    public void onCreate(View view) {
        this.mPayVipView = (PayVipView) view;
    }

    public void getUserInfo() {
        RetrofitHelper.getInstance().getUsersService().fetchUserInfo()
                .compose(RxScheduler.normalScheduler())
                .subscribe(new Observer<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<UserInfoBean> userInfoBeanBaseEntity) {
                        // The expiry is pushed only for a successful reply with a body; failed
                        // replies and request errors leave the view unchanged.
                        if (userInfoBeanBaseEntity.Succeed && userInfoBeanBaseEntity.Body != null) {
                            mPayVipView.setVipExpireTime(userInfoBeanBaseEntity.Body.getVipExpireTime());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void exchangeVip(String code) {
        RetrofitHelper.getInstance().getUsersService()
                .exchangeVip(code)
                .compose(RxScheduler.normalScheduler())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.Succeed) {
                            mPayVipView.onSuccessExchange();
                            // Re-reads the user info after the success callback, so the view then
                            // receives the new expiry through setVipExpireTime.
                            getUserInfo();
                        } else {
                            // A refusal from the server reports the reply's Msg, while a request
                            // failure below reports the exception message, both through
                            // exchangeError.
                            mPayVipView.exchangeError(baseEntity.Msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mPayVipView.exchangeError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getVipVoucher() {
        RetrofitHelper.getInstance().getUsersService()
                .getVipVoucherInfo()
                .compose(RxScheduler.normalScheduler())
                .subscribe(new Observer<BaseEntity<VipVoucherBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<VipVoucherBean> baseEntity) {
                        // Only successful replies reach the view, and Body is forwarded as it is;
                        // failed replies and errors produce no callback.
                        if (baseEntity.Succeed) {
                            mPayVipView.vipVoucherSuccess(baseEntity.Body);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Copies the server-prepared fields, including its sign, into a PayReq unchanged and sends it
     * through the API object the view returns for the bean's AppId.
     */
    private void openWechat(WeChatBean weChatBean) {
        PayReq req = new PayReq();
        req.appId = weChatBean.getAppId();
        req.partnerId = weChatBean.getPartnerId();
        req.prepayId = weChatBean.getPrepayId();
        req.nonceStr = weChatBean.getNonceStr();
        req.timeStamp = weChatBean.getTimestamp();
        req.packageValue = weChatBean.getPackage();
        req.sign = weChatBean.getSign();
        // extData is set to a constant string, not taken from the bean.
        req.extData = "app data";
        mPayVipView.getWXApi(weChatBean.AppId).sendReq(req);
    }

    public void payVipByWechat() {
        // Only starts the payment: after a successful reply the request is handed to the WeChat
        // API, and nothing here waits for the payment outcome.
        RetrofitHelper.getInstance().getOrderService().payWithWeChat()
                .compose(RxScheduler.normalScheduler())
                .subscribe(new Observer<BaseEntity<WeChatBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mPayVipView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<WeChatBean> weChatBeanBaseEntity) {
                        if (weChatBeanBaseEntity.Succeed) {
                            openWechat(weChatBeanBaseEntity.Body);
                        } else {
                            // A refused order both shows Msg to the user and reports it through
                            // onError.
                            mPayVipView.showMessage(weChatBeanBaseEntity.Msg);
                            mPayVipView.onError(weChatBeanBaseEntity.Msg);
                        }
                    }
                });
    }

    private void openAliapy(final String orderInfo) {
        // The pay call runs inside subscribe, so it executes on whatever thread normalScheduler
        // subscribes on, and any exception it throws is routed to onError below.
        Observable.create(new ObservableOnSubscribe<PayResult>() {
            @Override
            public void subscribe(ObservableEmitter<PayResult> subscriber)
                    throws Exception {
                String  result =  mPayVipView.getAlipayTask().pay(orderInfo, true);
                // Exactly one PayResult is emitted and onComplete is never called, so onNext below
                // runs once per payment attempt.
                subscriber.onNext(new PayResult(result));
            }
        })
                .compose(RxScheduler.normalScheduler())
                .subscribe(new Observer<PayResult>() {
                    @Override public void onSubscribe(Disposable d) {  }
                    @Override public void onError(Throwable e) {
                        mPayVipView.onError(e.getMessage());
                    }
                    @Override public void onComplete() {
                    }
                    @Override public void onNext(PayResult payResult) {
                        String resultStatus = payResult.getResultStatus();
                        // Status "9000" is the only branch treated as success: it calls
                        // aliPaySuccesss and then getUserInfo to refresh the expiry. Every other
                        // status goes to onError with the raw status string; "8000" and "6001"
                        // first show their own message. For example, "6001" shows 支付取消 and then
                        // calls onError("6001").
                        if (TextUtils.equals(resultStatus, "9000")) {
                            mPayVipView.aliPaySuccesss();
                            getUserInfo();
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            mPayVipView.showMessage("支付结果确认中");
                            mPayVipView.onError(resultStatus);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            mPayVipView.showMessage("支付取消");
                            mPayVipView.onError(resultStatus);
                        } else {//其他错误
                            mPayVipView.onError(resultStatus);
                        }
                    }
                });
    }

    public void payVipByAlipay() {
        RetrofitHelper.getInstance().getOrderService().payWithAliPay()
                .compose(RxScheduler.normalScheduler())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        mPayVipView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity stringBaseEntity) {
                        if (stringBaseEntity.Succeed) {
                            // The untyped Body is cast to String and used as the order info passed
                            // to the Alipay task.
                            openAliapy((String) stringBaseEntity.Body);
                        } else {
                            mPayVipView.showMessage(stringBaseEntity.Msg);
                            mPayVipView.onError(stringBaseEntity.Msg);
                        }
                    }
                });
    }

    public void getVipPrice() {
        // The whole entity is forwarded without checking Succeed, so the view has to inspect it;
        // request errors are not reported.
        RetrofitHelper.getInstance().getArtworksService()
                .getVipPrice(1L)
                .compose(RxScheduler.normalScheduler())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity priceBean) {
                        mPayVipView.onVipPriceSuccess(priceBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
