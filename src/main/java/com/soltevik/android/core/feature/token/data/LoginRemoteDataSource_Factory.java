/*
 * Dagger Factory for LoginRemoteDataSource, which takes three dependencies: an
 * AuthTokenLocalDataSource, a TokenService and a UserService. get() asks the three Providers for
 * them and passes the values to newInstance, which calls the constructor directly, so each get()
 * makes a new data source. create() and the constructor only keep the providers, and this class
 * caches nothing.
 */
package com.soltevik.android.core.feature.token.data;

import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource;
import com.soltevik.android.core.data.service.TokenService;
import com.soltevik.android.core.data.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRemoteDataSource_Factory implements Factory<LoginRemoteDataSource> {
  private final Provider<AuthTokenLocalDataSource> tokenLocalDataSourceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public LoginRemoteDataSource_Factory(
      Provider<AuthTokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<TokenService> tokenServiceProvider, Provider<UserService> userServiceProvider) {
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public LoginRemoteDataSource get() {
    // Providers are queried left to right, so the token store is obtained before either service;
    // the order matches the constructor's parameters.
    return newInstance(tokenLocalDataSourceProvider.get(), tokenServiceProvider.get(), userServiceProvider.get());
  }

  public static LoginRemoteDataSource_Factory create(
      Provider<AuthTokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<TokenService> tokenServiceProvider, Provider<UserService> userServiceProvider) {
    return new LoginRemoteDataSource_Factory(tokenLocalDataSourceProvider, tokenServiceProvider, userServiceProvider);
  }

  public static LoginRemoteDataSource newInstance(AuthTokenLocalDataSource tokenLocalDataSource,
      TokenService tokenService, UserService userService) {
    return new LoginRemoteDataSource(tokenLocalDataSource, tokenService, userService);
  }
}
