/*
 * Declares the Dagger graph for OrderDetailActivity. It combines CoreComponent's bindings with
 * OrderDetailModule and OrderRepositoryModule so the detail view model and its factory can be
 * resolved.
 */
package com.soltevik.android.order.dagger

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.order.OrderRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.order.ui.activity.OrderDetailActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = arrayOf(OrderDetailModule::class, OrderRepositoryModule::class)
)
interface OrderDetailComponent : BaseActivityComponent<OrderDetailActivity> {
    @Component.Builder
    interface Builder {
        fun coreComponent(component: CoreComponent): Builder

        /**
         * Named orderModule but takes an OrderDetailModule; Inject.kt calls it by this name.
         */
        fun orderModule(module: OrderDetailModule): Builder

        fun build(): OrderDetailComponent
    }
}
