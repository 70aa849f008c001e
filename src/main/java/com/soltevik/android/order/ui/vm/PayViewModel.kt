/*
 * Drives an order's payment screen: a countdown to the order's expiry starts as soon as the model
 * is built, and each pay action calls the order repository on the IO dispatcher. Results reach the
 * view only through LiveData set with postValue, because the work runs off the main thread, and
 * any Result.Error message goes to error. WeChat payment hands the returned data straight to
 * PayManager, while the Alipay string is exposed for the view to use.
 */
package com.soltevik.android.order.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.order.OrderRepository
import com.soltevik.android.core.feature.order.model.CommonPayPostModel
import com.soltevik.android.core.pay.PayManager
import com.soltevik.android.core.utils.DateUtils
import com.soltevik.android.core.wechat.WeChatManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayViewModel(
    private val orderId: Long,
    private val expiredTime: String,
    private val orderRepository: OrderRepository,
    private val weChatManager: WeChatManager
) : ViewModel() {
    private val _countDown = MutableLiveData<String>()
    val countDown: LiveData<String> get() = _countDown

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> get() = _error

    private val _aliPay = MutableLiveData<String>()
    val aliPay: LiveData<String> get() = _aliPay

    private val _payOffline = MutableLiveData<Boolean>()
    val payOffline: LiveData<Boolean> get() = _payOffline

    init {
        countDownExpired()
    }

    fun weChatPay(materialGood: Boolean) {
        // 微信支付
        viewModelScope.launch(Dispatchers.IO) {
            // When materialGood is false, the artwork call takes only the order id; otherwise a
            // CommonPayPostModel built from orderId and 1002 goes to the common call.
            val result = if (!materialGood) orderRepository.weChatPayForArtwork(orderId) else {
                val postModel = CommonPayPostModel(orderId, 1002)
                orderRepository.commonWeChatPay(postModel)
            }
            if (result is Result.Success) {
                // A Success with null data does nothing: no payment starts and no error is posted.
                result.data?.let {
                    PayManager.instance.weChatPay(weChatManager, it) {
                    }
                }
            } else (result as Result.Error).apply { _error.postValue(exception.message) }
        }
    }

    fun aliPay(materialGood: Boolean) {
        // 支付宝支付
        viewModelScope.launch(Dispatchers.IO) {
            val result = if (!materialGood) orderRepository.aliPayForArtwork(orderId) else {
                val postModel = CommonPayPostModel(orderId, 1002)
                orderRepository.commonAliPay(postModel)
            }
            if (result is Result.Success) {
                // Same null rule as WeChat: aliPay is only set when data is present.
                result.data?.let {
                    _aliPay.postValue(it)
                }
            } else (result as Result.Error).apply { _error.postValue(exception.message) }
        }
    }

    fun payOffline() {
        // 线下付款
        viewModelScope.launch(Dispatchers.IO) {
            val result = orderRepository.payOffline(orderId)
            if (result is Result.Success) {
                _payOffline.postValue(true)
            } else (result as Result.Error).apply { _error.postValue(exception.message) }
        }
    }

    private fun countDownExpired() {
        viewModelScope.launch(Dispatchers.IO) {
            // For example, an expiry 90 000 ms away gives 90 ticks; an empty expiredTime falls
            // back to 900 000 ms, and a past expiry skips the loop.
            var duration = if (expiredTime.isNotEmpty()) {
                DateUtils.getMilli(expiredTime) - System.currentTimeMillis()
            } else 15 * 60 * 1000L
            while (duration > 0) {
                val formatted = DateUtils.timing(duration)
                // Only the formatted text from index 3 onward is shown.
                _countDown.postValue(formatted.substring(3))
                // Each tick subtracts a fixed 1000 ms rather than rereading the clock.
                duration -= 1000
                delay(1000)
            }
            // Posted once the remaining time reaches zero or below; the coroutine ends with
            // viewModelScope when the model is cleared.
            _countDown.postValue("订单已超时")
        }
    }
}
