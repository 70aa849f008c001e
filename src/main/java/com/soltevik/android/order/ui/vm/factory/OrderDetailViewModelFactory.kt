/*
 * Builds an OrderDetailViewModel for ViewModelProvider, passing in the order id and repository
 * held by the factory.
 */
package com.soltevik.android.order.ui.vm.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.soltevik.android.core.feature.order.OrderRepository
import com.soltevik.android.order.ui.vm.OrderDetailViewModel

class OrderDetailViewModelFactory(
        private val orderId: Long,
        private val orderRepository: OrderRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the exact OrderDetailViewModel class is accepted; any other class, including a
        // subclass, throws before the unchecked cast.
        if (modelClass != OrderDetailViewModel::class.java) {
            throw IllegalArgumentException("Unknown viewModel class...")
        } else {
            return OrderDetailViewModel(orderId, orderRepository) as T
        }
    }
}
