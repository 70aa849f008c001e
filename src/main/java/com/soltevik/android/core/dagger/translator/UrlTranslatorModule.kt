/*
 * Supplies the URL translator repository and its Retrofit service to FeatureScope components such
 * as ShareComponent, which keep one of each per component instance.
 */
package com.soltevik.android.core.dagger.translator

import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.data.service.UrlTranslatorService
import com.soltevik.android.core.feature.translator.UrlTranslatorRemoteDataSource
import com.soltevik.android.core.feature.translator.UrlTranslatorRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class UrlTranslatorModule {
    @FeatureScope
    @Provides
    fun provideUrlTranslatorRepository(dataSource: UrlTranslatorRemoteDataSource): UrlTranslatorRepository {
        return UrlTranslatorRepository.getInstance(dataSource)
    }

    @FeatureScope
    @Provides
    fun provideService(retrofit: Retrofit): UrlTranslatorService {
        // Retrofit.create returns a proxy whose calls follow UrlTranslatorService's annotations,
        // using the Retrofit exposed by the component's dependency.
        return retrofit.create(UrlTranslatorService::class.java)
    }

}
