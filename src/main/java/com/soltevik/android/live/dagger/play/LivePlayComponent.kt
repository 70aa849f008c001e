/*
 * Dagger component that injects LivePlayActivity, drawing shared bindings from CoreComponent and
 * combining the live repository bindings with LivePlayModule. Both builder setters must be called
 * before build(): Dagger rejects a missing component dependency, and LivePlayModule has no
 * no-argument constructor.
 */
package com.soltevik.android.live.dagger.play

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.live.LiveRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.live.ui.activity.LivePlayActivity
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class], modules = [LiveRepositoryModule::class, LivePlayModule::class])
interface LivePlayComponent : BaseActivityComponent<LivePlayActivity> {

    @Component.Builder
    interface Builder {
        fun build(): LivePlayComponent
        fun coreComponent(module: CoreComponent): Builder
        /**
         * This module carries the liveId and the activity, so every built component is bound to a
         * single activity.
         */
        fun liveFullModule(module: LivePlayModule): Builder
    }

}
