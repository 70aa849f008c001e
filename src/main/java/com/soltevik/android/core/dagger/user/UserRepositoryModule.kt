/*
 * Provides user data access as Singleton bindings: the repository joins a remote data source with
 * a login local data source, and the Retrofit UserService is created once per component.
 */
package com.soltevik.android.core.dagger.user

import android.content.Context
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.core.data.prefs.LoginLocalDataSource
import com.soltevik.android.core.data.service.UserService
import com.soltevik.android.core.feature.user.UserRemoteDataSource
import com.soltevik.android.core.feature.user.UserRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class UserRepositoryModule {
    /**
     * Singleton requires the component that installs this module to carry the Singleton scope,
     * unlike the FeatureScope modules.
     */
    @Singleton
    @Provides
    fun provideUserRepository(
        userRemoteDataSource: UserRemoteDataSource,
        userLocalDataSource: LoginLocalDataSource
    ): UserRepository {
        // Both data sources are resolved by the graph before getInstance is called.
        return com.soltevik.android.core.feature.user.UserRepository.getInstance(
            userRemoteDataSource,
            userLocalDataSource
        )
    }

    @Singleton
    @Provides
    fun provideUserLocalDataSource(context: Context): SharedPreferencesModule {
        return SharedPreferencesModule(context, "YW_ART_PREFS")
    }

    @Singleton
    @Provides
    fun provideUserService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

}
