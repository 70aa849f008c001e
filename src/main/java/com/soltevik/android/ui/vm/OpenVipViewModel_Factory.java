/*
 * Creates OpenVipViewModel for Dagger. Each get() fetches a LoginRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. create wraps the provider in
 * a new factory.
 */
package com.soltevik.android.ui.vm;

import com.soltevik.android.core.feature.token.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenVipViewModel_Factory implements Factory<OpenVipViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public OpenVipViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public OpenVipViewModel get() {
    // The provider is consulted per call rather than cached, so the factory itself holds no
    // repository.
    return newInstance(loginRepositoryProvider.get());
  }

  public static OpenVipViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new OpenVipViewModel_Factory(loginRepositoryProvider);
  }

  public static OpenVipViewModel newInstance(LoginRepository loginRepository) {
    return new OpenVipViewModel(loginRepository);
  }
}
