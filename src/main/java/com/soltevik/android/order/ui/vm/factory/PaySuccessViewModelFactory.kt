/*
 * Builds a PaySuccessViewModel for ViewModelProvider from the order id, the materialGood flag and
 * the user repository given to the factory.
 */
package com.soltevik.android.order.ui.vm.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.soltevik.android.core.feature.user.UserRepository
import com.soltevik.android.order.ui.vm.PaySuccessViewModel

class PaySuccessViewModelFactory(
        private val orderId: Long,
        private val materialGood: Boolean,
        private val userRepository: UserRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class match is required, so the cast to T below is reached only for
        // PaySuccessViewModel; every other request throws IllegalArgumentException.
        if (modelClass != PaySuccessViewModel::class.java) {
            throw IllegalArgumentException("Unknown viewModel class...")
        } else {
            return PaySuccessViewModel(orderId, materialGood, userRepository) as T
        }
    }

}
