/*
 * Provides the live feature's repository and the two Retrofit services behind it, each cached once
 * per @FeatureScope component. The repository takes a live data source and an anchor source, both
 * resolved from other bindings.
 */
package com.soltevik.android.core.dagger.live

import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.data.service.AnchorService
import com.soltevik.android.core.data.service.LiveService
import com.soltevik.android.core.feature.live.AnchorRemoteSource
import com.soltevik.android.core.feature.live.LiveRemoteDataSource
import com.soltevik.android.core.feature.live.LiveRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class LiveRepositoryModule {

    @FeatureScope
    @Provides
    fun provideLiveRepository(
        liveRemoteDataSource: LiveRemoteDataSource,
        anchorRemoteSource: AnchorRemoteSource
    ): LiveRepository {
        // The sources are passed by parameter name, so the two same-shaped arguments cannot be
        // swapped by position.
        return LiveRepository.getInstance(
            liveDataSource = liveRemoteDataSource,
            anchorRemoteSource = anchorRemoteSource
        )
    }

    @FeatureScope
    @Provides
    fun provideLiveService(retrofit: Retrofit): LiveService {
        return retrofit.create(LiveService::class.java)
    }

    @FeatureScope
    @Provides
    fun provideAnchorService(retrofit: Retrofit): AnchorService {
        return retrofit.create(AnchorService::class.java)
    }
}
