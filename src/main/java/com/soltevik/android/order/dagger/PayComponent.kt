/*
 * Declares the Dagger graph for PayActivity, where CoreComponent and OrderRepositoryModule supply
 * what PayModule's factory needs. PayModule has constructor arguments, so the builder must receive
 * one through payModule before build().
 */
package com.soltevik.android.order.dagger

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.order.OrderRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.order.ui.activity.PayActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = arrayOf(PayModule::class, OrderRepositoryModule::class)
)
interface PayComponent : BaseActivityComponent<PayActivity> {
    @Component.Builder
    interface Builder {
        fun coreComponent(component: CoreComponent): Builder

        fun payModule(module: PayModule): Builder

        fun build(): PayComponent
    }
}
