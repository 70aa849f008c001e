/*
 * Dagger Factory for UserRemoteDataSource. Each get() fetches a UserService from its Provider and
 * newInstance builds a new data source around it. The factory stores only the provider and keeps
 * no instance between calls.
 */
package com.soltevik.android.core.feature.user;

import com.soltevik.android.core.data.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteDataSource_Factory implements Factory<UserRemoteDataSource> {
  private final Provider<UserService> userServiceProvider;

  public UserRemoteDataSource_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    return newInstance(userServiceProvider.get());
  }

  public static UserRemoteDataSource_Factory create(Provider<UserService> userServiceProvider) {
    return new UserRemoteDataSource_Factory(userServiceProvider);
  }

  public static UserRemoteDataSource newInstance(UserService userService) {
    return new UserRemoteDataSource(userService);
  }
}
