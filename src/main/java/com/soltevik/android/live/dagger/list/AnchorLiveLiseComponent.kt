/*
 * Dagger graph for AnchorLiveListActivity with only CoreComponent and LiveRepositoryModule. It has
 * no feature module, so the builder needs just the core component before build().
 */
package com.soltevik.android.live.dagger.list

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.live.LiveRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.live.ui.activity.AnchorLiveListActivity
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class],modules = [LiveRepositoryModule::class])
interface AnchorLiveLiseComponent : BaseActivityComponent<AnchorLiveListActivity>{

    @Component.Builder
    interface Builder {
        /**
         * Dagger's generated build() throws IllegalStateException if this is never called.
         */
        fun coreComponent(module: CoreComponent):Builder
        fun build(): AnchorLiveLiseComponent

    }
}
