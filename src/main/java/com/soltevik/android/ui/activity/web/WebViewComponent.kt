/*
 * Declares the feature-scoped Dagger component for the web view screen. It takes shared bindings
 * from CoreComponent and login repository bindings from LoginRepositoryModule, and it inherits
 * activity injection from BaseActivityComponent.
 */
package com.soltevik.android.ui.activity.web

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.login.LoginRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.ui.activity.WebViewActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [LoginRepositoryModule::class]
)
interface WebViewComponent : BaseActivityComponent<WebViewActivity> {

    @Component.Builder
    interface Builder {
        /**
         * Dagger's generated build() fails unless this dependency was supplied first.
         */
        fun coreComponent(module: CoreComponent): Builder
        fun build(): WebViewComponent
    }

}
