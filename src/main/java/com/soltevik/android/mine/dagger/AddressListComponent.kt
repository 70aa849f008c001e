/*
 * Dagger component for the address list screen, combining core component bindings with the address
 * and area repository modules in the feature scope. Its builder needs the core component and a
 * Context before build.
 */
package com.soltevik.android.mine.dagger

import android.content.Context
import com.soltevik.android.core.dagger.AddressRepositoryModule
import com.soltevik.android.core.dagger.AreaRepositoryModule
import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.mine.ui.activity.AddressListActivity
import dagger.BindsInstance
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [AddressRepositoryModule::class, AreaRepositoryModule::class]
)
interface AddressListComponent : BaseActivityComponent<AddressListActivity> {
    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder

        fun build(): AddressListComponent

        /**
         * The bound instance becomes injectable as Context inside this graph, and build throws
         * IllegalStateException if it was never set.
         */
        @BindsInstance
        fun context(context: Context): Builder
    }
}
