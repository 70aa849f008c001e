/*
 * Declares the Dagger component that injects CommodityActivity under FeatureScope, depending on
 * CoreComponent and installing four modules, among them the artwork and app-view repository
 * modules whose repositories CommodityModule needs for its factory.
 */
package com.soltevik.android.homeart.dagger.commodity

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CartRepositoryModule
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.appview.AppViewRepositoryModule
import com.soltevik.android.core.dagger.artwork.ArtworkRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.homeart.ui.activity.CommodityActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [ArtworkRepositoryModule::class, CommodityModule::class, CartRepositoryModule::class, AppViewRepositoryModule::class]
)
interface CommodityComponent : BaseActivityComponent<CommodityActivity> {

    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder

        /**
         * Must be set before build(), since CommodityModule has constructor arguments Dagger
         * cannot create on its own.
         */
        fun commodityModule(commodityHomeModule: CommodityModule): Builder

        fun build(): CommodityComponent
    }
}
