/*
 * Produces WebViewModel for Dagger. Each get() takes a LoginRepository from the stored provider
 * and passes it to newInstance, which constructs the view model. create builds a new factory for
 * the provider.
 */
package com.soltevik.android.ui.vm;

import com.soltevik.android.core.feature.token.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public WebViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public WebViewModel get() {
    // A new WebViewModel is constructed each time; only the provider decides whether the
    // repository is shared.
    return newInstance(loginRepositoryProvider.get());
  }

  public static WebViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider) {
    return new WebViewModel_Factory(loginRepositoryProvider);
  }

  public static WebViewModel newInstance(LoginRepository loginRepository) {
    return new WebViewModel(loginRepository);
  }
}
