/*
 * Assembles a UserRepository from a UserRemoteDataSource and a LoginLocalDataSource, each taken
 * from its own provider when get() runs, and passes both to
 * UserRepositoryModule.provideUserRepository. The static provideUserRepository accepts ready
 * instances for direct calls, and create() wraps the module and both providers in a new factory.
 * No instance is cached between calls.
 */
package com.soltevik.android.core.dagger.user;

import com.soltevik.android.core.data.prefs.LoginLocalDataSource;
import com.soltevik.android.core.feature.user.UserRemoteDataSource;
import com.soltevik.android.core.feature.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final UserRepositoryModule module;

  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  /**
   * Supplies the LoginLocalDataSource given as the second argument to provideUserRepository.
   */
  private final Provider<LoginLocalDataSource> userLocalDataSourceProvider;

  public UserRepositoryModule_ProvideUserRepositoryFactory(UserRepositoryModule module,
                                                           Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
                                                           Provider<LoginLocalDataSource> userLocalDataSourceProvider) {
    this.module = module;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // The providers are invoked left to right, remote first and then local, so any work done while
    // creating them happens in that order on every call.
    return provideUserRepository(module, userRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get());
  }

  public static UserRepositoryModule_ProvideUserRepositoryFactory create(UserRepositoryModule module,
                                                                         Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
                                                                         Provider<LoginLocalDataSource> userLocalDataSourceProvider) {
    return new UserRepositoryModule_ProvideUserRepositoryFactory(module, userRemoteDataSourceProvider, userLocalDataSourceProvider);
  }

  public static UserRepository provideUserRepository(UserRepositoryModule module,
                                                     UserRemoteDataSource userRemoteDataSource, LoginLocalDataSource userLocalDataSource) {
    // A null repository from the module is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideUserRepository(userRemoteDataSource, userLocalDataSource));
  }
}
