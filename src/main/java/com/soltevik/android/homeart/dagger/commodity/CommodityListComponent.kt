/*
 * Declares the Dagger component for CommodityListFragment: it depends on CoreComponent and
 * installs only CartRepositoryModule, and it takes no module of its own, so the builder needs just
 * the core component.
 */
package com.soltevik.android.homeart.dagger.commodity

import com.soltevik.android.core.dagger.BaseFragmentComponent
import com.soltevik.android.core.dagger.CartRepositoryModule
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.homeart.ui.fragment.CommodityListFragment
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [CartRepositoryModule::class]
)
interface CommodityListComponent : BaseFragmentComponent<CommodityListFragment> {
    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder

        fun build(): CommodityListComponent
    }
}
