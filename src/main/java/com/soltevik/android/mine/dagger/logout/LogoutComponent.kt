/*
 * Dagger component for the logout screen, joining core bindings with the SMS, shared preferences
 * and login repository modules in the feature scope.
 */
package com.soltevik.android.mine.dagger.logout

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.core.dagger.login.LoginRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.dagger.sms.SmsRepositoryModule
import com.soltevik.android.mine.ui.activity.LogoutActivity
import dagger.Component

@FeatureScope
@Component(
        dependencies = [CoreComponent::class],
        modules = [SmsRepositoryModule::class, SharedPreferencesModule::class, LoginRepositoryModule::class]
)
interface LogoutComponent : BaseActivityComponent<LogoutActivity> {
    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder

        /**
         * Takes a prebuilt preferences module, constructed with a Context and a file name; the SMS
         * and login modules are not passed through this builder.
         */
        fun sharedPreferenceModule(module: SharedPreferencesModule): Builder

        fun build(): LogoutComponent
    }
}
