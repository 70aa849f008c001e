/*
 * Runs the reward flow for a live session. On creation it loads the selectable reward amounts.
 * When an amount is chosen, it creates a reward order and then fetches payment data for that order
 * through either the Alipay or the WeChat path. Every request runs on the IO dispatcher, so
 * results reach the UI only through LiveData set with postValue. Sending the reward chat message
 * is a separate call that the UI makes on its own.
 */
package com.soltevik.android.live.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.core.feature.live.model.LivePostMessageModel
import com.soltevik.android.core.feature.live.model.RewardAmountsModel
import com.soltevik.android.core.feature.live.model.RewardPostModel
import com.soltevik.android.core.feature.order.OrderRepository
import com.soltevik.android.core.feature.order.model.CommonPayPostModel
import com.soltevik.android.core.pay.PayManager
import com.soltevik.android.core.wechat.WeChatManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardViewModel @Inject constructor(
    private val liveRepository: LiveRepository,
    private val orderRepository: OrderRepository,
    private val weChatManager: WeChatManager
): ViewModel() {

    private val _rewardAmountsData = MutableLiveData<List<RewardAmountsModel>>()
    val rewardAmountsData: LiveData<List<RewardAmountsModel>>
        get() = _rewardAmountsData

    private val _aliPay = MutableLiveData<String>()
    val aliPay: LiveData<String>
        get() = _aliPay

    private val _weChatNotInstall = MutableLiveData<Boolean>()
    val weChatNotInstall: LiveData<Boolean>
        get() = _weChatNotInstall

    private val _progressBar = MutableLiveData<Boolean>()
    val progressBar: LiveData<Boolean>
        get() = _progressBar

    private val _error = MutableLiveData<String>()
    val error: LiveData<String>
        get() = _error

    init {
        requestAmountList()
    }

    /**
     * The progress flag goes true before the request and false after it, whatever the outcome. A
     * result that is neither Success nor Error leaves both the data and the error unchanged.
     */
    fun requestAmountList() {
        viewModelScope.launch(Dispatchers.IO) {
            _progressBar.postValue(true)
            val result = liveRepository.getRewardAmountsList()
            if (result is Result.Success) {
                _rewardAmountsData.postValue(result.data)
                // Posting null clears any error message left over from an earlier failed load.
                _error.postValue(null)
            } else if (result is Result.Error) {
                _error.postValue(result.exception.message)
            }
            _progressBar.postValue(false)
        }
    }

    /**
     * Posts a reward-type chat message whose text embeds amount as given, and ignores the result.
     */
    fun putRewardMessage(_liveId: Long, amount: String) {
        viewModelScope.launch(Dispatchers.IO) {
            liveRepository.putLiveMessage(LivePostMessageModel(
                _liveId,
                "赞赏了${amount}元",
                LivePostMessageModel.TYPE_REWARD
            ))
        }
    }

    /**
     * Builds the reward order from the chosen amount's skuId and amount plus the anchor and live
     * ids. A returned order id is then routed to exactly one payment path, chosen by isAliPay.
     */
    fun payReward(rewardModel: RewardAmountsModel, liveId: Long, anchorId: Long, isAliPay: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val postModel = RewardPostModel(
                rewardModel.skuId,
                rewardModel.amount,
                anchorId,
                liveId
            )
            val result = liveRepository.putReward(postModel)
            if (result is Result.Success) {
                // A null order id ends this coroutine without starting any payment.
                val orderId = result.data ?: return@launch
                // This postModel shadows the reward one; from here on only the order-payment
                // request is used.
                val postModel = CommonPayPostModel(
                    orderId.toLong(),
                    1003
                )
                // Each payment helper launches its own coroutine, so this one ends without waiting
                // for the payment request.
                if (isAliPay) {
                    aliPay(postModel)
                } else {
                    weChatPay(postModel)
                }
            }
        }
    }

    /**
     * Fetches WeChat payment data for the order and passes it, with weChatManager, to PayManager.
     * The callback posts false to weChatNotInstall. A failed request posts nothing.
     */
    private fun weChatPay(data: CommonPayPostModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = orderRepository.commonWeChatPay(data)
            if (result is Result.Success) {
                result.data?.let {
                    PayManager.instance
                        .weChatPay(
                            weChatManager,
                            it
                        ) { _weChatNotInstall.postValue(false) }
                }
            }
        }
    }

    /**
     * Posts the string returned on success to aliPay. A failure posts nothing, so observers get no
     * signal.
     */
    private fun aliPay(data: CommonPayPostModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = orderRepository.commonAliPay(data)
            if (result is Result.Success) {
                _aliPay.postValue(result.data)
            }
        }
    }
}
