/*
 * Produces WelcomeViewModel for Dagger from a LoginRepository. Each get() pulls the repository
 * from the stored provider and passes it to newInstance, which runs the constructor. create wraps
 * the provider in a new factory.
 */
package com.soltevik.android.ui.vm;

import com.soltevik.android.core.feature.token.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public WelcomeViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // The provider is queried per call, so nothing is cached between successive view models.
    return newInstance(loginRepositoryProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new WelcomeViewModel_Factory(loginRepositoryProvider);
  }

  public static WelcomeViewModel newInstance(LoginRepository loginRepository) {
    return new WelcomeViewModel(loginRepository);
  }
}
