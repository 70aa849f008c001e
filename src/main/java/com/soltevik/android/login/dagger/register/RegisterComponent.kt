/*
 * Dagger component for RegisterActivity, scoped to FeatureScope. It depends on CoreComponent for
 * app-wide bindings and adds the login, shared-preference and SMS repository modules.
 */
package com.soltevik.android.login.dagger.register

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.core.dagger.login.LoginRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.dagger.sms.SmsRepositoryModule
import com.soltevik.android.login.ui.activity.RegisterActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [LoginRepositoryModule::class, SharedPreferencesModule::class, SmsRepositoryModule::class]
)
interface RegisterComponent : BaseActivityComponent<RegisterActivity> {

    /**
     * Both setters are required, and callers must use these exact method names; build() fails at
     * runtime if either is missing.
     */
    @Component.Builder
    interface Builder {
        fun coreCompponent(module: CoreComponent): Builder
        fun sharedPreferences(module: SharedPreferencesModule) : Builder
        fun build(): RegisterComponent
    }

}
