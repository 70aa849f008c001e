/*
 * Builds RegisterViewModel instances from three providers, for the user, SMS and login
 * repositories. create() stores the providers, and get() asks each provider once per call, in
 * constructor argument order, before passing the results to newInstance. Every get() therefore
 * returns a new view model, while the repositories are shared only if the providers return the
 * same objects. newInstance can also be called directly with ready-made repositories, skipping the
 * providers.
 */
package com.soltevik.android.login.ui.viewmodel;

import com.soltevik.android.core.feature.sms.SmsRepository;
import com.soltevik.android.core.feature.token.data.LoginRepository;
import com.soltevik.android.core.feature.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SmsRepository> smsRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public RegisterViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SmsRepository> smsRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.smsRepositoryProvider = smsRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public RegisterViewModel get() {
    // If any provider throws, the call stops before the view model is constructed.
    return newInstance(userRepositoryProvider.get(), smsRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SmsRepository> smsRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new RegisterViewModel_Factory(userRepositoryProvider, smsRepositoryProvider, loginRepositoryProvider);
  }

  public static RegisterViewModel newInstance(UserRepository userRepository,
      SmsRepository smsRepository, LoginRepository loginRepository) {
    return new RegisterViewModel(userRepository, smsRepository, loginRepository);
  }
}
