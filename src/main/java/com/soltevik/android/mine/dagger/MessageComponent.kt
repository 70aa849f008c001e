/*
 * Dagger component for the message list screen, layering the message repository module over
 * bindings exported by the core component within the feature scope. The builder takes just the
 * core component, and inject fills the activity's fields.
 */
package com.soltevik.android.mine.dagger

import com.soltevik.android.core.dagger.BaseActivityComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.message.MessageRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.mine.ui.activity.MessageListActivity
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [MessageRepositoryModule::class]
)
interface MessageComponent : BaseActivityComponent<MessageListActivity> {
    @Component.Builder
    interface Builder {
        fun coreComponent(module: CoreComponent): Builder

        fun build(): MessageComponent
    }
}
