/*
 * Builds a LoginRepository on request. It pulls the local, remote, WeChat and database sources
 * from their providers and hands them to LoginRepositoryModule.provideLoginRepository. The get()
 * path and the static provideLoginRepository go through the same null check, so a caller that
 * already holds the dependencies can skip the providers. Nothing is cached here: each get() asks
 * all four providers again and calls the module method again, so any reuse depends on how this
 * factory is wrapped.
 */
package com.soltevik.android.core.dagger.login;

import com.soltevik.android.core.data.database.DatabaseDataSource;
import com.soltevik.android.core.data.prefs.LoginLocalDataSource;
import com.soltevik.android.core.feature.token.data.LoginRemoteDataSource;
import com.soltevik.android.core.feature.token.data.LoginRepository;
import com.soltevik.android.core.wechat.WeChatManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginRepositoryModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final LoginRepositoryModule module;

  private final Provider<LoginLocalDataSource> localDataSourceProvider;

  private final Provider<LoginRemoteDataSource> remoteDataSourceProvider;

  private final Provider<WeChatManager> weChatManagerProvider;

  private final Provider<DatabaseDataSource> databaseDataSourceProvider;

  public LoginRepositoryModule_ProvideLoginRepositoryFactory(
      LoginRepositoryModule module,
      Provider<LoginLocalDataSource> localDataSourceProvider,
      Provider<LoginRemoteDataSource> remoteDataSourceProvider,
      Provider<WeChatManager> weChatManagerProvider,
      Provider<DatabaseDataSource> databaseDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.weChatManagerProvider = weChatManagerProvider;
    this.databaseDataSourceProvider = databaseDataSourceProvider;
  }

  @Override
  public LoginRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in the order local,
    // remote, WeChat, database. A provider that throws stops the later ones from being asked.
    return provideLoginRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get(), weChatManagerProvider.get(), databaseDataSourceProvider.get());
  }

  public static LoginRepositoryModule_ProvideLoginRepositoryFactory create(
      LoginRepositoryModule module,
      Provider<LoginLocalDataSource> localDataSourceProvider,
      Provider<LoginRemoteDataSource> remoteDataSourceProvider,
      Provider<WeChatManager> weChatManagerProvider,
      Provider<DatabaseDataSource> databaseDataSourceProvider) {
    return new LoginRepositoryModule_ProvideLoginRepositoryFactory(module, localDataSourceProvider, remoteDataSourceProvider, weChatManagerProvider, databaseDataSourceProvider);
  }

  public static LoginRepository provideLoginRepository(LoginRepositoryModule instance,
      LoginLocalDataSource localDataSource, LoginRemoteDataSource remoteDataSource,
      WeChatManager weChatManager, DatabaseDataSource databaseDataSource) {
    // Throws a NullPointerException when the module method returns null, so callers never receive
    // a null repository from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRepository(localDataSource, remoteDataSource, weChatManager, databaseDataSource));
  }
}
