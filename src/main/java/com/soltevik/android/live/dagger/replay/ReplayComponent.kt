/*
 * Dagger component that injects ReplayActivity, combining CoreComponent bindings with the live
 * repository bindings and ReplayModule. Both builder setters must be called before build(), since
 * ReplayModule cannot be constructed without liveId and the activity.
 */
package com.soltevik.android.live.dagger.replay

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.live.LiveRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.live.ui.activity.ReplayActivity
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class], modules = [LiveRepositoryModule::class, ReplayModule::class])
interface ReplayComponent : BaseActivityComponent<ReplayActivity> {

    @Component.Builder
    interface Builder {
        fun build(): ReplayComponent
        fun coreComponent(module: CoreComponent): Builder
        /**
         * The module supplied here fixes which live replay the activity's view model loads.
         */
        fun replayModule(module: ReplayModule): Builder
    }

}
