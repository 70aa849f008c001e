/*
 * Dagger component for ResetPasswordActivity under FeatureScope. It uses CoreComponent plus the
 * login repository and shared-preference modules, but has no SMS module.
 */
package com.soltevik.android.login.dagger.reset

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.core.dagger.login.LoginRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.login.ui.activity.ResetPasswordActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [LoginRepositoryModule::class, SharedPreferencesModule::class]
)
interface ResetPasswordComponent : BaseActivityComponent<ResetPasswordActivity> {

    /**
     * build() fails unless both setters have been called.
     */
    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder
        fun sharedPreferences(module: SharedPreferencesModule): Builder
        fun build(): ResetPasswordComponent
    }

}
