/*
 * Creates MineViewModel instances from a LoginRepository. get reads the provider on every call and
 * passes the result to newInstance, so each call yields a new view model, while repository sharing
 * depends on the provider.
 */
package com.soltevik.android.mine.ui.viewmodel;

import com.soltevik.android.core.feature.token.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public MineViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public MineViewModel get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static MineViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new MineViewModel_Factory(loginRepositoryProvider);
  }

  public static MineViewModel newInstance(LoginRepository loginRepository) {
    return new MineViewModel(loginRepository);
  }
}
