/*
 * Dagger Factory that builds a UserService from a Retrofit through
 * UserRepositoryModule.provideUserService. get() fetches the Retrofit from its Provider on each
 * call and hands it to the static provideUserService. That method also serves callers holding a
 * Retrofit already, and it rejects a null result with a NullPointerException. The factory keeps
 * only the module and the provider and caches nothing.
 */
package com.soltevik.android.core.dagger.user;

import com.soltevik.android.core.data.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserRepositoryModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final UserRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserRepositoryModule_ProvideUserServiceFactory(UserRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    return provideUserService(module, retrofitProvider.get());
  }

  public static UserRepositoryModule_ProvideUserServiceFactory create(
      UserRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new UserRepositoryModule_ProvideUserServiceFactory(module, retrofitProvider);
  }

  public static UserService provideUserService(UserRepositoryModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(retrofit));
  }
}
