/*
 * Declares the Dagger component that injects LoginActivity under FeatureScope. It reads app-wide
 * bindings from CoreComponent and adds the login, shared-preference and SMS repository modules.
 */
package com.soltevik.android.login.dagger.login

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.dagger.sms.SmsRepositoryModule
import com.soltevik.android.login.ui.activity.LoginActivity
import dagger.BindsInstance
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [LoginModule::class, SharedPreferencesModule::class, SmsRepositoryModule::class]
)
interface LoginComponent : BaseActivityComponent<LoginActivity> {

    @Component.Builder
    interface Builder {
        /**
         * Every setter here must be called before build().
         */
        fun coreComponent(module: CoreComponent): Builder
        fun sharedPreferenceModule(module: SharedPreferencesModule): Builder
        @BindsInstance fun loginActivity(activity: LoginActivity): Builder
        fun build(): LoginComponent
    }
}
