/*
 * Builds LogoutViewModel instances from a LoginRepository, a UserRepository and an SmsRepository.
 * get calls each provider once, in the order login, user, sms, and passes the results to
 * newInstance, which calls the constructor with them in that same order. create wraps three
 * providers for use inside a component graph. newInstance serves callers that already hold the
 * repositories.
 */
package com.soltevik.android.mine.ui.viewmodel;

import com.soltevik.android.core.feature.sms.SmsRepository;
import com.soltevik.android.core.feature.token.data.LoginRepository;
import com.soltevik.android.core.feature.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SmsRepository> smsRepositoryProvider;

  public LogoutViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SmsRepository> smsRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.smsRepositoryProvider = smsRepositoryProvider;
  }

  @Override
  public LogoutViewModel get() {
    // Each call reads all three providers, so any provider that is not cached yields new
    // repositories for every view model.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get(), smsRepositoryProvider.get());
  }

  public static LogoutViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SmsRepository> smsRepositoryProvider) {
    return new LogoutViewModel_Factory(loginRepositoryProvider, userRepositoryProvider, smsRepositoryProvider);
  }

  /**
   * The parameter order mirrors the LogoutViewModel constructor; a caller must pass the
   * repositories in this order.
   */
  public static LogoutViewModel newInstance(LoginRepository loginRepository,
      UserRepository userRepository, SmsRepository smsRepository) {
    return new LogoutViewModel(loginRepository, userRepository, smsRepository);
  }
}
