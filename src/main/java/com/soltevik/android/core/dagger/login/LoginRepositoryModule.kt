/*
 * Provides the login repository and its Retrofit TokenService, each cached once per @FeatureScope
 * component. The repository combines local and remote login sources, a WeChatManager and the
 * DatabaseDataSource, and all four must be reachable from the component that installs this module.
 */
package com.soltevik.android.core.dagger.login

import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.data.database.DatabaseDataSource
import com.soltevik.android.core.data.prefs.LoginLocalDataSource
import com.soltevik.android.core.data.service.TokenService
import com.soltevik.android.core.feature.token.data.LoginRemoteDataSource
import com.soltevik.android.core.feature.token.data.LoginRepository
import com.soltevik.android.core.wechat.WeChatManager
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class LoginRepositoryModule {

    @FeatureScope
    @Provides
    fun provideLoginRepository(
        localDataSource: LoginLocalDataSource,
        remoteDataSource: LoginRemoteDataSource,
        weChatManager: WeChatManager,
        databaseDataSource: DatabaseDataSource
    ): LoginRepository {
        // The call is positional, so the argument order must match getInstance's parameter list.
        return LoginRepository.getInstance(localDataSource, remoteDataSource, weChatManager, databaseDataSource)
    }

    @FeatureScope
    @Provides
    fun provideTokenService(retrofit: Retrofit): TokenService {
        return retrofit.create(TokenService::class.java)
    }

}
