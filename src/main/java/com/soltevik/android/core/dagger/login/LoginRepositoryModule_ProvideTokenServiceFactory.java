/*
 * Supplies a TokenService by taking a Retrofit instance from its provider and passing it to
 * LoginRepositoryModule.provideTokenService. Every get() fetches Retrofit again and calls the
 * module anew, because this class keeps no result.
 */
package com.soltevik.android.core.dagger.login;

import com.soltevik.android.core.data.service.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginRepositoryModule_ProvideTokenServiceFactory implements Factory<TokenService> {
  private final LoginRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginRepositoryModule_ProvideTokenServiceFactory(LoginRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokenService get() {
    return provideTokenService(module, retrofitProvider.get());
  }

  public static LoginRepositoryModule_ProvideTokenServiceFactory create(LoginRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoginRepositoryModule_ProvideTokenServiceFactory(module, retrofitProvider);
  }

  public static TokenService provideTokenService(LoginRepositoryModule instance,
      Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here, instead of a null
    // TokenService reaching the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenService(retrofit));
  }
}
