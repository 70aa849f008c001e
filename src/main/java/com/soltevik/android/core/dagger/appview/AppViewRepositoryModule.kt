/*
 * Provides the app-view repository and its Retrofit service, both cached once per @FeatureScope
 * component instance.
 */
package com.soltevik.android.core.dagger.appview

import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.data.service.AppViewService
import com.soltevik.android.core.feature.appview.AppViewRemoteDataSource
import com.soltevik.android.core.feature.appview.AppViewRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class AppViewRepositoryModule {
    @FeatureScope
    @Provides
    fun provideAppViewResponsitory(dataSource: AppViewRemoteDataSource): AppViewRepository {
        return AppViewRepository.getInstance(dataSource)
    }

    @FeatureScope
    @Provides
    fun provideAppViewDataSource(retrofit: Retrofit): AppViewService {
        // Returns the Retrofit-generated AppViewService implementation, not a data source.
        return retrofit.create(AppViewService::class.java)
    }
}
