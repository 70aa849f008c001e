/*
 * Dagger component for the browse history screen, adding the artwork repository module to core
 * component bindings in the feature scope. It is built from the core component alone.
 */
package com.soltevik.android.mine.dagger.history

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.artwork.ArtworkRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.mine.ui.activity.BrowseHistoryActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [ArtworkRepositoryModule::class]
)
interface HistoryComponent : BaseActivityComponent<BrowseHistoryActivity> {
    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder

        fun build(): HistoryComponent
    }
}
