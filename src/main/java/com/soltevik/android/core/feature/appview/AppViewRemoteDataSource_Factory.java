/*
 * Creates AppViewRemoteDataSource for Dagger from an AppViewService that the held provider
 * supplies on each get(). create() builds the factory from a provider, and newInstance() builds
 * the data source directly from a service.
 */
package com.soltevik.android.core.feature.appview;

import com.soltevik.android.core.data.service.AppViewService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppViewRemoteDataSource_Factory implements Factory<AppViewRemoteDataSource> {
  private final Provider<AppViewService> appViewServiceProvider;

  public AppViewRemoteDataSource_Factory(Provider<AppViewService> appViewServiceProvider) {
    this.appViewServiceProvider = appViewServiceProvider;
  }

  @Override
  public AppViewRemoteDataSource get() {
    // No caching takes place here, so the provider decides whether services are shared.
    return newInstance(appViewServiceProvider.get());
  }

  public static AppViewRemoteDataSource_Factory create(
      Provider<AppViewService> appViewServiceProvider) {
    return new AppViewRemoteDataSource_Factory(appViewServiceProvider);
  }

  public static AppViewRemoteDataSource newInstance(AppViewService appViewService) {
    return new AppViewRemoteDataSource(appViewService);
  }
}
