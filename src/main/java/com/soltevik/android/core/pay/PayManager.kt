/*
 * Runs payments. WeChat payment is handed to WeChatManager. Alipay payment runs the SDK's PayTask
 * on an IO thread and maps the returned status to one of the caller's optional callbacks on the
 * main thread. A single shared instance is reached through the companion's lazily created instance
 * property.
 */
package com.soltevik.android.core.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.soltevik.android.core.feature.order.model.WeChatPayModel
import com.soltevik.android.core.wechat.WeChatManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PayManager {

    companion object {

        private const val ALI_PAY_SUCCESS = "9000"
        private const val ALI_PAY_PAYING = "8000"
        private const val ALI_PAY_FAILED = "4000"
        private const val ALI_PAY_CANCEL = "6001"

        private var manager: PayManager? = null

        /**
         * Double-checked creation. The first null test skips the lock once the instance exists,
         * and the second test inside the lock stops two threads from each creating one.
         */
        val instance: PayManager
            get() {
                if (manager == null) {
                    synchronized(this) {
                        if (manager == null) {
                            manager = PayManager()
                        }
                    }
                }
                return manager!!
            }
    }


    fun weChatPay(weChatManager: WeChatManager, data: WeChatPayModel, notInstall: () -> Unit) {
        weChatManager.pay(data, notInstall)
    }

    /**
     * 支付宝支付
     */
    fun aliPay(
        activity: Activity,
        orderId: String,
        success: (() -> Unit)? = null,
        failed: (() -> Unit)? = null,
        cancel: (() -> Unit)? = null,
        paying: (() -> Unit)? = null
    ) {
        // The pay call sits inside the Observable so it runs on the IO scheduler and not on the
        // calling thread. Exactly one result is emitted, and onComplete is never signalled.
        val observable = Observable.create<PayResult> { emit ->
            val payTask = PayTask(activity)
            val result = payTask.pay(orderId, true)
            val payResult = PayResult(result)
            emit.onNext(payResult)
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PayResult> {

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(payResult: PayResult) {
                    // A status that matches none of the four constants invokes no callback. Every
                    // callback is optional, and a null one is skipped.
                    when (payResult.resultStatus) {
                        ALI_PAY_SUCCESS -> {
                            success?.invoke()
                        }
                        ALI_PAY_PAYING -> {
                            paying?.invoke()

                        }
                        ALI_PAY_FAILED -> {
                            failed?.invoke()
                        }
                        ALI_PAY_CANCEL -> {
                            cancel?.invoke()
                        }
                        else -> {

                        }
                    }
                }

                // Any exception thrown while creating the PayTask or paying arrives here and is
                // reported as a failure.
                override fun onError(e: Throwable) {
                    failed?.invoke()
                }

                override fun onComplete() {
                }

            })
    }
}
