/*
 * Dagger component for the forgot-password screen, in FeatureScope, that takes CoreComponent as a
 * dependency and SmsRepositoryModule for its bindings.
 */
package com.soltevik.android.login.dagger.forget

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.dagger.sms.SmsRepositoryModule
import com.soltevik.android.login.ui.activity.ForgetPasswordActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [SmsRepositoryModule::class]
)
interface ForgetPasswordComponent : BaseActivityComponent<ForgetPasswordActivity> {

    /**
     * build() needs coreComponent to be set first; Dagger's builder fails if the dependency is
     * missing.
     */
    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder
        fun build(): ForgetPasswordComponent
    }

}
