/*
 * Dagger component that injects LivePreviewActivity, using CoreComponent bindings together with
 * LivePreviewModule and the live repository bindings. Both builder setters are required before
 * build(), because the module needs liveId and the activity in its constructor.
 */
package com.soltevik.android.live.dagger.preview

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.live.LiveRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.live.ui.activity.LivePreviewActivity
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class], modules = [LivePreviewModule::class, LiveRepositoryModule::class])
interface LivePreviewComponent : BaseActivityComponent<LivePreviewActivity> {

    @Component.Builder
    interface Builder {
        fun build(): LivePreviewComponent
        fun coreComponent(module: CoreComponent): Builder
        /**
         * The module also builds streaming objects from the activity's views, so it must belong to
         * that same activity.
         */
        fun livePreviewModule(module: LivePreviewModule): Builder
    }

}
