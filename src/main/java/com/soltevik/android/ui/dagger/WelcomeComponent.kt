/*
 * Declares a feature-scoped Dagger component that injects WelComeActivity, using CoreComponent
 * plus login repository and shared-preferences bindings.
 */
package com.soltevik.android.ui.dagger

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.core.dagger.login.LoginRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.ui.activity.WelComeActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [(CoreComponent::class)],
    modules = [(LoginRepositoryModule::class), (SharedPreferencesModule::class)]
)
interface WelcomeComponent :
    BaseActivityComponent<WelComeActivity> {

    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder
        /**
         * SharedPreferencesModule is passed in as an instance, so callers must supply it before
         * build() along with the CoreComponent.
         */
        fun sharedPreferenceModule(module: SharedPreferencesModule): Builder
        fun build(): WelcomeComponent
    }
}
