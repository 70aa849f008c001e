/*
 * Provides AppConfigLocalDataResource to Dagger by wrapping an AppConfigDao from its provider on
 * each get(). The static newInstance() is the only place the constructor is called. create() just
 * stores a provider for later calls.
 */
package com.soltevik.android.core.feature.appConfig;

import com.soltevik.android.core.data.database.AppConfigDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigLocalDataResource_Factory implements Factory<AppConfigLocalDataResource> {
  private final Provider<AppConfigDao> appConfigDaoProvider;

  public AppConfigLocalDataResource_Factory(Provider<AppConfigDao> appConfigDaoProvider) {
    this.appConfigDaoProvider = appConfigDaoProvider;
  }

  @Override
  public AppConfigLocalDataResource get() {
    // No instance is kept, and every call builds a new resource around whatever DAO the provider
    // returns.
    return newInstance(appConfigDaoProvider.get());
  }

  public static AppConfigLocalDataResource_Factory create(
      Provider<AppConfigDao> appConfigDaoProvider) {
    return new AppConfigLocalDataResource_Factory(appConfigDaoProvider);
  }

  public static AppConfigLocalDataResource newInstance(AppConfigDao appConfigDao) {
    return new AppConfigLocalDataResource(appConfigDao);
  }
}
