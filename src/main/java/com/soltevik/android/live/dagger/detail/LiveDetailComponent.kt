/*
 * Dagger graph for LiveDetailActivity. Unlike the artwork graph it also installs
 * LoginRepositoryModule, because LiveDetailModule's factory needs both LiveRepository and
 * LoginRepository alongside the live id.
 */
package com.soltevik.android.live.dagger.detail

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.live.LiveRepositoryModule
import com.soltevik.android.core.dagger.login.LoginRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.live.ui.activity.LiveDetailActivity
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class],modules = [LiveRepositoryModule::class,LiveDetailModule::class,
    LoginRepositoryModule::class])
interface LiveDetailComponent : BaseActivityComponent<LiveDetailActivity>{

    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder
        /**
         * Must be set before build(). LiveDetailModule has constructor arguments, so Dagger cannot
         * create it itself.
         */
        fun liveDetailModule(module: LiveDetailModule): Builder
        fun build(): LiveDetailComponent

    }
}
