/*
 * Declares the Dagger component that injects BrandHomeActivity under FeatureScope, depending on
 * CoreComponent and installing ArtHomeRepositoryModule with BrandHomeModule.
 */
package com.soltevik.android.homeart.dagger.brand

import com.soltevik.android.core.dagger.ArtHomeRepositoryModule
import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.homeart.ui.activity.BrandHomeActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [ArtHomeRepositoryModule::class, BrandHomeModule::class]
)
interface BrandHomeComponent :
    BaseActivityComponent<BrandHomeActivity> {
    @Component.Builder
    interface Builder {

        fun coreComponent(module: CoreComponent): Builder

        /**
         * Must be set before build(), because BrandHomeModule takes brandId and the activity in
         * its constructor, so Dagger cannot create it on its own.
         */
        fun brandHomeModule(homeModule: BrandHomeModule): Builder

        fun build(): BrandHomeComponent

    }
}
