/*
 * Puts an SmsViewModel into a ForgetPasswordActivity. injectMembers asks the provider for a view
 * model on each call and passes it to injectViewModel, which writes the activity's viewModel field
 * directly.
 */
package com.soltevik.android.login.ui.activity;

import com.soltevik.android.login.ui.viewmodel.SmsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<SmsViewModel> viewModelProvider;

  public ForgetPasswordActivity_MembersInjector(Provider<SmsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<SmsViewModel> viewModelProvider) {
    return new ForgetPasswordActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ForgetPasswordActivity instance, SmsViewModel viewModel) {
    // Plain assignment with no null check, replacing any view model already held.
    instance.viewModel = viewModel;
  }
}
