/*
 * Declares the Dagger component for SpaceListFragment, depending on CoreComponent and installing
 * only ArtHomeRepositoryModule; with no module of its own, its builder needs just the core
 * component before build().
 */
package com.soltevik.android.homeart.dagger.space

import com.soltevik.android.core.dagger.ArtHomeRepositoryModule
import com.soltevik.android.core.dagger.BaseFragmentComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.homeart.ui.fragment.SpaceListFragment
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [ArtHomeRepositoryModule::class]
)
interface SpaceListComponent : BaseFragmentComponent<SpaceListFragment> {
    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder

        fun build(): SpaceListComponent
    }
}
