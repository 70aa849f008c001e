/*
 * Injects a ResetPasswordViewModel into a ResetPasswordActivity. injectMembers pulls a new value
 * from the provider on every call. The static injectViewModel, which DaggerResetPasswordComponent
 * calls directly, writes the activity's viewModel field.
 */
package com.soltevik.android.login.ui.activity;

import com.soltevik.android.login.ui.viewmodel.ResetPasswordViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<ResetPasswordViewModel> viewModelProvider;

  public ResetPasswordActivity_MembersInjector(
      Provider<ResetPasswordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<ResetPasswordViewModel> viewModelProvider) {
    return new ResetPasswordActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ResetPasswordActivity instance,
      ResetPasswordViewModel viewModel) {
    // Plain assignment with no null check, replacing any view model the activity already held.
    instance.viewModel = viewModel;
  }
}
