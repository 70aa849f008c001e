/*
 * Injects ShareDialogFragment under FeatureScope; the Retrofit that UrlTranslatorModule needs must
 * be exposed by CoreComponent, its only dependency.
 */
package com.soltevik.android.core.dagger.share

import com.soltevik.android.core.dagger.BaseFragmentComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.dagger.translator.UrlTranslatorModule
import com.soltevik.android.core.ui.dialog.ShareDialogFragment
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class], modules = [UrlTranslatorModule::class])
interface ShareComponent : BaseFragmentComponent<ShareDialogFragment> {

    @Component.Builder
    interface Builder {
        fun build(): ShareComponent

        /**
         * Must be called before build(); Dagger's generated builder fails when this dependency is
         * unset.
         */
        fun coreComponent(module: CoreComponent): Builder
    }
}
