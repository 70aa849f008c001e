/*
 * Dagger component for the mine fragment, combining core bindings with the login repository and
 * shared preferences modules in the feature scope.
 */
package com.soltevik.android.mine.dagger

import com.soltevik.android.core.dagger.BaseFragmentComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.core.dagger.login.LoginRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.mine.ui.fragment.MineFragment
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [LoginRepositoryModule::class, SharedPreferencesModule::class]
)
interface MineComponent : BaseFragmentComponent<MineFragment> {
    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder

        /**
         * The preferences module is passed in ready-made, since it is built with a Context and a
         * file name that Dagger cannot supply.
         */
        fun sharedOreferences(module: SharedPreferencesModule): Builder

        fun build(): MineComponent
    }
}
