/*
 * Dagger graph for LiveMessagesFragment: CoreComponent supplies shared bindings,
 * LiveRepositoryModule the repository, and LiveMessageModule the fragment's LiveMessagesViewModel
 * keyed to one live id.
 */
package com.soltevik.android.live.dagger.message

import com.soltevik.android.core.dagger.BaseFragmentComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.live.LiveRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.live.ui.fragment.LiveMessagesFragment
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class],modules = [LiveRepositoryModule::class,LiveMessageModule::class])
interface LiveMessageComponent : BaseFragmentComponent<LiveMessagesFragment>{

    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent):Builder
        /**
         * Required, because the module's constructor takes the live id and fragment; build()
         * throws otherwise.
         */
        fun liveMessageModule(module: LiveMessageModule):Builder
        fun build(): LiveMessageComponent

    }
}
