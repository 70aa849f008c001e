/*
 * Starts app payments through Alipay or WeChat Pay. The common* methods first ask the order
 * service for the signed payment data, then pass it to aliPay or wechatPay. aliPay runs the Alipay
 * PayTask inside an Observable and maps the result status to an IPay callback. wechatPay fills a
 * WeChat PayReq and sends it to the WeChat app. A missing response body or a network error only
 * prints a stack trace, so callers hear nothing back.
 */
package com.soltevik.android.libs.pay

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.soltevik.android.api.RetrofitHelper
import com.soltevik.android.api.entity.BaseEntity
import com.soltevik.android.home.ExampleUtil
import com.soltevik.android.libs.rx.RxScheduler
import com.soltevik.android.core.pay.PayResult
import com.soltevik.android.pay.bean.WeChatBean
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

object PayManager {
    fun commonAliPay(activity: Activity, map: Map<String, Int?>) {
        RetrofitHelper.getInstance().orderService.commonAliPay(map)
                .compose(RxScheduler.singleNormalScheduler())
                .subscribe(object : SingleObserver<BaseEntity<String>> {
                    override fun onSubscribe(d: Disposable) {}
                    // A null Body skips payment. iPay is null here, so the Alipay result is not
                    // reported to anyone.
                    override fun onSuccess(t: BaseEntity<String>) {
                        t.Body?.let { aliPay(activity, it, null) }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
    }

    fun commonWechatPay(context: Context, map: Map<String, Int?>) {
        RetrofitHelper.getInstance().orderService.commonWechatPay(map)
                .compose(RxScheduler.singleNormalScheduler())
                .subscribe(object : SingleObserver<BaseEntity<WeChatBean>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(t: BaseEntity<WeChatBean>) {
                        t.Body?.let { wechatPay(context, it) }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
    }

    /**
     * Every PayReq field is copied from the server's bean, and AppId also registers the API
     * object.
     */
    fun wechatPay(context: Context, weChatBean: WeChatBean) {
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, weChatBean.AppId)
        val req = PayReq()
        req.appId = weChatBean.AppId
        req.partnerId = weChatBean.partnerId
        req.prepayId = weChatBean.prepayId
        req.nonceStr = weChatBean.nonceStr
        req.timeStamp = weChatBean.timestamp
        req.packageValue = weChatBean.getPackage()
        req.sign = weChatBean.sign
        req.extData = "app data"
        // Without WeChat installed, the user sees a toast and no request is sent.
        if (!iwxapi.isWXAppInstalled) {
            ExampleUtil.showToast("当前设备尚未安装微信，请安装后重试", context)
            return
        }
        iwxapi.sendReq(req)
    }

    fun aliPay(activity: Activity, orderInfo: String, iPay: IPay?) {
        // The Alipay SDK's pay call blocks until the payment flow ends, so it is wrapped in an
        // Observable and run on the threads set by normalScheduler.
        Observable.create(ObservableOnSubscribe<PayResult> { e ->
            val alipay = PayTask(activity)
            val result = alipay.pay(orderInfo, true)
            e.onNext(PayResult(result))
        }).compose(RxScheduler.normalScheduler())
                .subscribe(object : Observer<PayResult> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: PayResult) {
                        // 9000 calls success, 8000 calls paying, 6001 calls cancle and 4000 calls
                        // faile. Any other status calls nothing.
                        when (t.resultStatus) {
                            "9000" -> iPay?.success()
                            "8000" -> iPay?.paying()
                            "6001" -> iPay?.cancle()
                            "4000" -> iPay?.faile()
                        }
                    }

                    // Errors from PayTask are ignored, and no callback fires.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }
}
