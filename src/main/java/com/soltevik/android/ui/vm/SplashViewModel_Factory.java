/*
 * Produces SplashViewModel for Dagger from an AppConfigRepository. Each get() asks the stored
 * provider for the repository and forwards it to newInstance, which invokes the constructor.
 * create makes a new factory around the given provider.
 */
package com.soltevik.android.ui.vm;

import com.soltevik.android.core.feature.appConfig.AppConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AppConfigRepository> configRepositoryProvider;

  public SplashViewModel_Factory(Provider<AppConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // The provider is read on every call, so the factory never caches a repository or a view
    // model.
    return newInstance(configRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<AppConfigRepository> configRepositoryProvider) {
    return new SplashViewModel_Factory(configRepositoryProvider);
  }

  public static SplashViewModel newInstance(AppConfigRepository configRepository) {
    return new SplashViewModel(configRepository);
  }
}
