/*
 * Dagger graph for LiveArtworkFragment: CoreComponent exports shared bindings,
 * LiveRepositoryModule supplies the repository, and LiveArtworkModule turns it into the fragment's
 * ViewModel.
 */
package com.soltevik.android.live.dagger.artwork

import com.soltevik.android.core.dagger.BaseFragmentComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.live.LiveRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.live.ui.fragment.LiveArtworkFragment
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class],modules = [LiveRepositoryModule::class,LiveArtworkModule::class])
interface LiveArtworkComponent :BaseFragmentComponent<LiveArtworkFragment>{

    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent):Builder
        /**
         * Required: the module has constructor arguments, so Dagger cannot create it, and the
         * generated build() throws IllegalStateException if it is not set.
         */
        fun liveArtworkModule(module: LiveArtworkModule):Builder
        fun build(): LiveArtworkComponent

    }
}
