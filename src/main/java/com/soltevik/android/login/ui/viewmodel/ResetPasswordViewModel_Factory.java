/*
 * Creates ResetPasswordViewModel instances from providers for the user and login repositories.
 * get() draws one value from each, the user repository first, and passes them to newInstance.
 * newInstance calls the constructor directly and can be used without any providers.
 */
package com.soltevik.android.login.ui.viewmodel;

import com.soltevik.android.core.feature.token.data.LoginRepository;
import com.soltevik.android.core.feature.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ResetPasswordViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Each call builds a separate view model. Whether its repositories are shared depends on the
    // providers passed to create().
    return newInstance(userRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ResetPasswordViewModel_Factory(userRepositoryProvider, loginRepositoryProvider);
  }

  public static ResetPasswordViewModel newInstance(UserRepository userRepository,
      LoginRepository loginRepository) {
    return new ResetPasswordViewModel(userRepository, loginRepository);
  }
}
