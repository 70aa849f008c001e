/*
 * Fills both view model fields of a LoginActivity from two providers. injectMembers takes one
 * instance from each provider per call, the login view model first and the SMS view model second,
 * and passes them to the static setters. Those setters can also be called on their own to set one
 * field at a time.
 */
package com.soltevik.android.login.ui.activity;

import com.soltevik.android.login.ui.viewmodel.LoginViewModel;
import com.soltevik.android.login.ui.viewmodel.SmsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginViewModel> loginViewModelProvider;

  private final Provider<SmsViewModel> smsViewModelProvider;

  public LoginActivity_MembersInjector(Provider<LoginViewModel> loginViewModelProvider,
      Provider<SmsViewModel> smsViewModelProvider) {
    this.loginViewModelProvider = loginViewModelProvider;
    this.smsViewModelProvider = smsViewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginViewModel> loginViewModelProvider, Provider<SmsViewModel> smsViewModelProvider) {
    return new LoginActivity_MembersInjector(loginViewModelProvider, smsViewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectLoginViewModel(instance, loginViewModelProvider.get());
    injectSmsViewModel(instance, smsViewModelProvider.get());
  }

  /**
   * Direct field writes with no check. The fields must stay visible to this package for these
   * setters to compile.
   */
  public static void injectLoginViewModel(LoginActivity instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }

  public static void injectSmsViewModel(LoginActivity instance, SmsViewModel smsViewModel) {
    instance.smsViewModel = smsViewModel;
  }
}
