/*
 * Builds a PayViewModel for ViewModelProvider, passing on the order id, the expiredTime string,
 * the order repository and the WeChatManager held by the factory, in that constructor order.
 */
package com.soltevik.android.order.ui.vm.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.soltevik.android.core.feature.order.OrderRepository
import com.soltevik.android.core.wechat.WeChatManager
import com.soltevik.android.order.ui.vm.PayViewModel

class PayViewModelFactory(
        private val orderId: Long,
        private val expiredTime: String,
        private val orderRepository: OrderRepository,
        private val weChatManager: WeChatManager
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class other than exactly PayViewModel throws, so the unchecked cast to T only runs
        // for the one class this factory can build.
        if (modelClass != PayViewModel::class.java) {
            throw IllegalArgumentException("Unknown viewModel class...")
        } else {
            return PayViewModel(orderId, expiredTime, orderRepository, weChatManager) as T
        }
    }

}
