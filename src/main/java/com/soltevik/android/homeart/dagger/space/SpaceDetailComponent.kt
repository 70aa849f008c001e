/*
 * Declares the Dagger component that injects SpaceDetailActivity under FeatureScope; it depends on
 * CoreComponent and installs SpaceDetailModule together with the art-home and cart repository
 * modules.
 */
package com.soltevik.android.homeart.dagger.space

import com.soltevik.android.core.dagger.ArtHomeRepositoryModule
import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CartRepositoryModule
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.homeart.ui.activity.SpaceDetailActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [SpaceDetailModule::class, ArtHomeRepositoryModule::class, CartRepositoryModule::class]
)
interface SpaceDetailComponent : BaseActivityComponent<SpaceDetailActivity> {


    @Component.Builder
    interface Builder {

        fun coreComponent(module: CoreComponent): Builder

        /**
         * Must be set before build(): SpaceDetailModule holds spaceId, the header image width and
         * the activity, none of which Dagger can construct.
         */
        fun spaceDetailModule(spaceDetailModule: SpaceDetailModule): Builder

        fun build(): SpaceDetailComponent
    }
}
