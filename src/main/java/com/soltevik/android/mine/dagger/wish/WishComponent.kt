/*
 * Dagger component for the wish screen, adding the artwork repository module to core component
 * bindings in the feature scope. It has the same modules as the history component.
 */
package com.soltevik.android.mine.dagger.wish

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.artwork.ArtworkRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.mine.ui.activity.WishActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [ArtworkRepositoryModule::class]
)
interface WishComponent : BaseActivityComponent<WishActivity> {
    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder

        fun build(): WishComponent
    }
}
