/*
 * Declares the Dagger graph for PaySuccessActivity. Unlike the other order components, it installs
 * no OrderRepositoryModule, and the UserRepository needed by PaySuccessModule has to be resolved
 * outside that module.
 */
package com.soltevik.android.order.dagger

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.order.ui.activity.PaySuccessActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = arrayOf(PaySuccessModule::class)
)
interface PaySuccessComponent : BaseActivityComponent<PaySuccessActivity> {
    @Component.Builder
    interface Builder {
        fun coreComponent(component: CoreComponent): Builder

        fun paySuccessModule(module: PaySuccessModule): Builder

        fun build(): PaySuccessComponent
    }
}
