/*
 * Provides the artwork repository and its Retrofit service, both cached once per @FeatureScope
 * component instance.
 */
package com.soltevik.android.core.dagger.artwork

import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.data.service.ArtworkService
import com.soltevik.android.core.feature.artwork.ArtworkRemoteDataSource
import com.soltevik.android.core.feature.artwork.ArtworkRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ArtworkRepositoryModule {
    @FeatureScope
    @Provides
    fun provideArtworkRepository(dataSource: ArtworkRemoteDataSource): ArtworkRepository {
        return ArtworkRepository.getInstance(dataSource)
    }

    @FeatureScope
    @Provides
    fun provideArtworkRemoteDataSorce(retrofit: Retrofit): ArtworkService {
        return retrofit.create(ArtworkService::class.java)
    }
}
