/*
 * Declares the Dagger graph that injects SplashActivity, scoped to a feature and built on top of
 * the shared CoreComponent. The inject helper builds a new graph for each call and gives the
 * activity its own ad preferences file.
 */
package com.soltevik.android.ui.activity.splash

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.core.dagger.appconfig.AppConfigRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class], modules = [AppConfigRepositoryModule::class, SharedPreferencesModule::class])
interface SplashComponent: BaseActivityComponent<SplashActivity> {

    /**
     * The SharedPreferencesModule has constructor arguments, so it must be supplied through
     * localAdModule before build().
     */
    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder

        fun localAdModule(module: SharedPreferencesModule): Builder

        fun build(): SplashComponent
    }
}

fun inject(activity: SplashActivity) {
    DaggerSplashComponent.builder()
            .coreComponent(activity.coreCompoent())
            .localAdModule(SharedPreferencesModule(activity, "YW_AD_PREFS"))
            .build().inject(activity)
}
