/*
 * Creates SettingViewModel for Dagger from a LoginRepository. Each get() obtains one from the
 * stored provider and passes it to newInstance, which builds the view model. create returns a
 * fresh factory around the provider.
 */
package com.soltevik.android.ui.vm;

import com.soltevik.android.core.feature.token.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public SettingViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // Each call yields a new view model; repository sharing is left to the provider's scope.
    return newInstance(loginRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider) {
    return new SettingViewModel_Factory(loginRepositoryProvider);
  }

  public static SettingViewModel newInstance(LoginRepository loginRepository) {
    return new SettingViewModel(loginRepository);
  }
}
