/*
 * A feature-scoped Dagger component for the main activity. It gets its dependencies from
 * CoreComponent and combines the main, login, preferences, app config, app view and download
 * modules. Its inject method comes from BaseActivityComponent.
 */
package com.soltevik.android.ui.activity.main

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.core.dagger.appconfig.AppConfigRepositoryModule
import com.soltevik.android.core.dagger.appview.AppViewRepositoryModule
import com.soltevik.android.core.dagger.login.LoginRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.download.DownloadHelpperModule
import dagger.BindsInstance
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class],
        modules = [MainModule::class,
            LoginRepositoryModule::class,
            SharedPreferencesModule::class,
            AppConfigRepositoryModule::class,
            AppViewRepositoryModule::class,
            DownloadHelpperModule::class])
interface MainComponent : BaseActivityComponent<MainActivity> {
    @Component.Builder
    interface Builder {
        fun coreCompoent(module: CoreComponent): Builder
        /**
         * The activity is bound as an instance, so MainModule can expose it as Activity.
         */
        @BindsInstance
        fun mainActivity(activity: MainActivity): Builder
        /**
         * The module must be passed in, because it is constructed with arguments. Dagger's build()
         * fails if it is missing.
         */
        fun sharedPreferences(module: SharedPreferencesModule): Builder
        fun build(): MainComponent
    }
}
