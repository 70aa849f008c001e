/*
 * Declares the @FeatureScope Dagger component that injects a DownloadService. It combines
 * DownloadModule and DownloadHelpperModule with the bindings exported by CoreComponent. The
 * builder takes the service itself and the core component before build().
 */
package com.soltevik.android.core.dagger.download

import com.soltevik.android.core.dagger.BaseServiceComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.download.DownloadHelpperModule
import com.soltevik.android.core.download.DownloadService
import dagger.BindsInstance
import dagger.Component

@FeatureScope
@Component(
        modules = [DownloadModule::class, DownloadHelpperModule::class],
        dependencies = [CoreComponent::class]
)
/**
 * The inject method that Inject.kt calls comes from BaseServiceComponent.
 */
interface DownloadComponent : BaseServiceComponent<DownloadService> {

    @Component.Builder
    interface Builder {

        /**
         * Puts the service instance into the graph, where DownloadModule then aliases it to
         * Context.
         */
        @BindsInstance
        fun context(service: DownloadService): Builder
        /**
         * Required: build() throws IllegalStateException if no CoreComponent was set.
         */
        fun coreComponent(module: CoreComponent): Builder
        fun downloadHelpperModule(module: DownloadHelpperModule): Builder

        fun build(): DownloadComponent

    }
}
