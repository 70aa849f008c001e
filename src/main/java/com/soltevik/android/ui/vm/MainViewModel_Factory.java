/*
 * Builds MainViewModel for Dagger from three repositories: app config, login and app view. The
 * factory keeps one provider for each. Every get() pulls a value from all three and passes them
 * positionally to newInstance, which calls the constructor. newInstance's parameter order must
 * match the constructor's, since the arguments are matched by position rather than by type alone.
 */
package com.soltevik.android.ui.vm;

import com.soltevik.android.core.feature.appConfig.AppConfigRepository;
import com.soltevik.android.core.feature.appview.AppViewRepository;
import com.soltevik.android.core.feature.token.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<AppViewRepository> appViewRepositoryProvider;

  public MainViewModel_Factory(Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AppViewRepository> appViewRepositoryProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.appViewRepositoryProvider = appViewRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are queried again on every call, in the order config, login, view, so sharing of
    // repository instances depends on each provider's scoping.
    return newInstance(appConfigRepositoryProvider.get(), loginRepositoryProvider.get(), appViewRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AppViewRepository> appViewRepositoryProvider) {
    return new MainViewModel_Factory(appConfigRepositoryProvider, loginRepositoryProvider, appViewRepositoryProvider);
  }

  /**
   * Builds the view model directly from instances the caller already holds, without going through
   * any provider.
   */
  public static MainViewModel newInstance(AppConfigRepository appConfigRepository,
      LoginRepository loginRepository, AppViewRepository appViewRepository) {
    return new MainViewModel(appConfigRepository, loginRepository, appViewRepository);
  }
}
