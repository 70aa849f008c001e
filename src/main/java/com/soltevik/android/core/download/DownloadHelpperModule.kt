/*
 * Dagger module that builds the Retrofit download endpoint and passes it to the shared helper.
 */
package com.soltevik.android.core.download

import com.soltevik.android.core.dagger.scope.FeatureScope
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class DownloadHelpperModule {

    @FeatureScope
    @Provides
    fun provideDownloadHelpper(downloadApiService: DownloadApiService): DownloadHelpper {
        // Despite the feature scope, this returns the process-wide instance, so each component
        // gets the same helper.
        return DownloadHelpper.getInstance(downloadApiService)
    }

    @FeatureScope
    @Provides
    fun provideDownloadApiService(retrofit: Retrofit): DownloadApiService {
        return retrofit.create(DownloadApiService::class.java)
    }
}
