/*
 * Defines and builds the Dagger component for SettingActivity. It shares LoginRepositoryModule and
 * SharedPreferencesModule with the login screens, but has no SMS module and binds no activity
 * instance. Its app-wide bindings come from CoreComponent.
 */
package com.soltevik.android.login.dagger.login

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.core.dagger.login.LoginRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.ui.activity.my.settting.SettingActivity
import dagger.Component

fun inject(activity: SettingActivity) {
    DaggerSettingComponent.builder()
        .sharedPreferenceModule(SharedPreferencesModule(activity, "YW_ART_PREFS"))
        .coreComponent(coreCompoent(activity))
        .build()
        .inject(activity)
}

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [LoginRepositoryModule::class, SharedPreferencesModule::class]
)
interface SettingComponent : BaseActivityComponent<SettingActivity> {

    /**
     * Both setters must be called before build(), or Dagger's generated builder throws at runtime.
     */
    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder
        fun sharedPreferenceModule(module: SharedPreferencesModule): Builder
        fun build(): SettingComponent
    }

}
