/*
 * Dagger component for the RewardAnchorDialog fragment. It takes CoreComponent as a dependency and
 * brings in the live and order repository modules without any feature module, so it needs no
 * liveId.
 */
package com.soltevik.android.live.dagger.reward

import com.soltevik.android.core.dagger.BaseFragmentComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.live.LiveRepositoryModule
import com.soltevik.android.core.dagger.order.OrderRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.live.ui.dialog.RewardAnchorDialog
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class], modules = [LiveRepositoryModule::class, OrderRepositoryModule::class])
interface RewardComponent : BaseFragmentComponent<RewardAnchorDialog> {

    @Component.Builder
    interface Builder {
        fun build(): RewardComponent
        /**
         * Only the core dependency is set here, so Dagger must be able to create the two
         * repository modules itself.
         */
        fun coreComponent(module: CoreComponent): Builder
    }

}
