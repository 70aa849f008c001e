/*
 * Holds the pay screen's orderId, expiredTime and activity. Its providers build a
 * PayViewModelFactory from these values plus an OrderRepository and weChatManager taken from the
 * graph, then fetch the activity-scoped PayViewModel through that factory.
 */
package com.soltevik.android.order.dagger

import androidx.lifecycle.ViewModelProviders
import com.soltevik.android.core.feature.order.OrderRepository
import com.soltevik.android.core.wechat.WeChatManager
import com.soltevik.android.order.ui.activity.PayActivity
import com.soltevik.android.order.ui.vm.PayViewModel
import com.soltevik.android.order.ui.vm.factory.PayViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class PayModule(
    private val orderId: Long,
    private val expiredTime: String,
    private val activity: PayActivity
) {

    @Provides
    fun provideViewModel(factory: PayViewModelFactory): PayViewModel {
        // If a PayViewModel is already held for this activity, that instance is returned and the
        // new factory goes unused.
        return ViewModelProviders.of(activity, factory).get(PayViewModel::class.java)
    }

    @Provides
    fun provideFactory(orderRepository: OrderRepository, weChatManager: WeChatManager): PayViewModelFactory {
        return PayViewModelFactory(orderId, expiredTime, orderRepository, weChatManager)
    }
}
