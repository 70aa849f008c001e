/*
 * Supplies the app-config feature's repository, its Retrofit service and its DAO to a Dagger
 * graph. The service and DAO are cached once per @FeatureScope component, while the repository's
 * three data sources are resolved from other bindings.
 */
package com.soltevik.android.core.dagger.appconfig

import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.data.database.AppConfigDao
import com.soltevik.android.core.data.database.SoltevikDatabase
import com.soltevik.android.core.data.prefs.AdLocalDataSource
import com.soltevik.android.core.data.service.AppConfigService
import com.soltevik.android.core.feature.appConfig.AppConfigLocalDataResource
import com.soltevik.android.core.feature.appConfig.AppConfigRemoteDataResource
import com.soltevik.android.core.feature.appConfig.AppConfigRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class AppConfigRepositoryModule {
    /**
     * Unscoped, so Dagger calls this on every request; whether the same repository comes back each
     * time depends on AppConfigRepository.getInstance.
     */
    @Provides
    fun provideAppConfigRepository(
        dataResource: AppConfigRemoteDataResource,
        localDataResource: AppConfigLocalDataResource,
        adLocalDataSource: AdLocalDataSource
    ): AppConfigRepository {
        return AppConfigRepository.getInstance(dataResource, localDataResource, adLocalDataSource)
    }

    @FeatureScope
    @Provides
    fun provideAppConfigService(retrofit: Retrofit): AppConfigService {
        // Retrofit generates the implementation from the interface's annotations, so it uses the
        // injected Retrofit's base URL and converters.
        return retrofit.create(AppConfigService::class.java)
    }

    @FeatureScope
    @Provides
    fun provideAppConfigDao(): AppConfigDao {
        // The DAO comes from SoltevikDatabase.getInstance(), not from an injected database, so this
        // module needs no database binding.
        return SoltevikDatabase.getInstance().appConfigDao()
    }
}
