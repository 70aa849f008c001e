/*
 * Declares the Dagger graph for OrderActivity, drawing on bindings from CoreComponent and
 * OrderRepositoryModule. It can be built only through the builder below, which must receive a
 * CoreComponent before build().
 */
package com.soltevik.android.order.dagger

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.order.OrderRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.order.ui.activity.OrderActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = arrayOf(OrderRepositoryModule::class)
)
interface OrderComponent : BaseActivityComponent<OrderActivity> {
    @Component.Builder
    interface Builder {
        fun coreComponent(component: CoreComponent): Builder

        fun build(): OrderComponent
    }
}
