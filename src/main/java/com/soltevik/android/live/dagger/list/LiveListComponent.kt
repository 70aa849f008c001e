/*
 * Dagger graph for LiveListActivity. Like the anchor list it takes no feature module, but it adds
 * LoginRepositoryModule so LoginRepository bindings are in the graph too.
 */
package com.soltevik.android.live.dagger.list

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.live.LiveRepositoryModule
import com.soltevik.android.core.dagger.login.LoginRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.live.ui.activity.LiveListActivity
import dagger.Component

/**
 * A new component, and with it any FeatureScope-cached binding, is created on each inject call.
 */
@FeatureScope
@Component(dependencies = [CoreComponent::class],modules = [LiveRepositoryModule::class,LoginRepositoryModule::class])
interface LiveListComponent : BaseActivityComponent<LiveListActivity>{

    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent):Builder
        fun build(): LiveListComponent

    }
}
