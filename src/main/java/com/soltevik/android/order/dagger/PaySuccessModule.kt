/*
 * Provides the payment-success screen's dependencies. These are a view model built through a
 * factory carrying orderId, materialGood and a UserRepository, plus a VoucherAdapter and a
 * GridLayoutManager tied to the activity.
 */
package com.soltevik.android.order.dagger

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.soltevik.android.core.feature.user.UserRepository
import com.soltevik.android.order.ui.activity.PaySuccessActivity
import com.soltevik.android.order.ui.adapter.VoucherAdapter
import com.soltevik.android.order.ui.vm.PaySuccessViewModel
import com.soltevik.android.order.ui.vm.factory.PaySuccessViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class PaySuccessModule(
    private val orderId: Long,
    private val materialGood: Boolean,
    private val activity: PaySuccessActivity
) {

    @Provides
    fun provideViewModel(factory: PaySuccessViewModelFactory): PaySuccessViewModel {
        return ViewModelProviders.of(activity, factory).get(PaySuccessViewModel::class.java)
    }

    @Provides
    fun provideFactory(userRepository: UserRepository): PaySuccessViewModelFactory {
        return PaySuccessViewModelFactory(orderId, materialGood, userRepository)
    }

    /**
     * This provider has no scope annotation, so each injection point that receives a
     * VoucherAdapter gets a new instance.
     */
    @Provides
    fun provideVoucherAdapter(): VoucherAdapter {
        return VoucherAdapter()
    }

    @Provides
    fun provideGridLayoutManager(): GridLayoutManager {
        // With HORIZONTAL orientation the span count of 2 sets the number of rows, so five items
        // fill three columns. Passing false for reverseLayout keeps the first item at the start.
        return GridLayoutManager(activity, 2,GridLayoutManager.HORIZONTAL, false)
    }
}
