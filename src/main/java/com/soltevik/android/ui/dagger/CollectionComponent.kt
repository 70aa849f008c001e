/*
 * Declares a feature-scoped Dagger component that injects CollectionFragment, taking shared
 * bindings from CoreComponent and adding AppViewRepositoryModule.
 */
package com.soltevik.android.ui.dagger

import com.soltevik.android.core.dagger.BaseFragmentComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.appview.AppViewRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.ui.fragment.CollectionFragment
import dagger.Component

@FeatureScope
@Component(
    dependencies = [(CoreComponent::class)],
    modules = [(AppViewRepositoryModule::class)]
)
interface CollectionComponent :
    BaseFragmentComponent<CollectionFragment> {

    @Component.Builder
    interface Builder {
        /**
         * The CoreComponent must be supplied before build(), since the component depends on it.
         */
        fun coreComponent(module: CoreComponent): Builder
        fun build(): CollectionComponent
    }
}
