/*
 * Supplies AppConfigRemoteDataResource to Dagger. get() takes an AppConfigService from the stored
 * provider and hands it to newInstance(), which calls the constructor. create() lets wiring code
 * build this factory from a provider alone, and newInstance() serves callers holding a service
 * already.
 */
package com.soltevik.android.core.feature.appConfig;

import com.soltevik.android.core.data.service.AppConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigRemoteDataResource_Factory implements Factory<AppConfigRemoteDataResource> {
  private final Provider<AppConfigService> appConfigServiceProvider;

  public AppConfigRemoteDataResource_Factory(
      Provider<AppConfigService> appConfigServiceProvider) {
    this.appConfigServiceProvider = appConfigServiceProvider;
  }

  @Override
  public AppConfigRemoteDataResource get() {
    // Each call asks the provider again and returns a new resource object.
    return newInstance(appConfigServiceProvider.get());
  }

  public static AppConfigRemoteDataResource_Factory create(
      Provider<AppConfigService> appConfigServiceProvider) {
    return new AppConfigRemoteDataResource_Factory(appConfigServiceProvider);
  }

  public static AppConfigRemoteDataResource newInstance(AppConfigService appConfigService) {
    return new AppConfigRemoteDataResource(appConfigService);
  }
}
