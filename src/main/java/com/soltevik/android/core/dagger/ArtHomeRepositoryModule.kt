/*
 * Dagger module for the art home feature, supplying an ArtHomeService made by the injected
 * Retrofit and a repository built from ArtHomeDataSource, both under FeatureScope.
 */
package com.soltevik.android.core.dagger

import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.data.service.ArtHomeService
import com.soltevik.android.core.feature.arthome.ArtHomeDataSource
import com.soltevik.android.core.feature.arthome.ArtHomeRepository

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class ArtHomeRepositoryModule {

    @FeatureScope
    @Provides
    fun provideArtHomeRepository (artHomeDataSource : ArtHomeDataSource) =
        ArtHomeRepository .getInstance(artHomeDataSource)

    /**
     * Retrofit implements the interface from its annotations at runtime.
     */
    @FeatureScope
    @Provides
    fun provideArtHomeService(retrofit: Retrofit): ArtHomeService = retrofit.create(ArtHomeService::class.java)
}
