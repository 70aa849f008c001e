/*
 * Dagger component for the address edit screen, adding address repository bindings to those of the
 * core component within the feature scope.
 */
package com.soltevik.android.mine.dagger

import com.soltevik.android.core.dagger.AddressRepositoryModule
import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.mine.ui.activity.AddressEditActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [AddressRepositoryModule::class]
)
/**
 * The nested Builder takes only the core component, so no Context is bound here, unlike the
 * address list component.
 */
interface AddressEditComponent : BaseActivityComponent<AddressEditActivity> {

    interface Builder {
        fun coreComponent(module: CoreComponent): Builder

        fun build(): AddressEditComponent
    }
}
