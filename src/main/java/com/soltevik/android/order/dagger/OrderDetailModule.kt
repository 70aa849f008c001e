/*
 * Supplies OrderDetailActivity's view model. Dagger first builds the factory from the
 * constructor's orderId and an OrderRepository from the graph, then passes that factory to
 * provideViewModel.
 */
package com.soltevik.android.order.dagger

import androidx.lifecycle.ViewModelProviders
import com.soltevik.android.core.feature.order.OrderRepository
import com.soltevik.android.order.ui.activity.OrderDetailActivity
import com.soltevik.android.order.ui.vm.OrderDetailViewModel
import com.soltevik.android.order.ui.vm.factory.OrderDetailViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class OrderDetailModule(private val orderId: Long, private val activity: OrderDetailActivity) {

    @Provides
    fun provideViewModel(factory: OrderDetailViewModelFactory): OrderDetailViewModel {
        // The view model is scoped to the activity, so a recreated activity gets the existing
        // instance, and the factory is used only when none exists yet.
        return ViewModelProviders.of(activity, factory).get(OrderDetailViewModel::class.java)
    }

    @Provides
    fun provideFactory(orderRepository: OrderRepository): OrderDetailViewModelFactory {
        return OrderDetailViewModelFactory(orderId, orderRepository)
    }

}
