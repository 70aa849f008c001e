/*
 * Injects a LogoutViewModel into a LogoutActivity. injectMembers pulls one view model from the
 * provider per call and passes it to injectViewModel. That static method can also be called
 * directly with a ready instance.
 */
package com.soltevik.android.mine.ui.activity;

import com.soltevik.android.mine.ui.viewmodel.LogoutViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutActivity_MembersInjector implements MembersInjector<LogoutActivity> {
  private final Provider<LogoutViewModel> viewModelProvider;

  public LogoutActivity_MembersInjector(Provider<LogoutViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LogoutActivity> create(
      Provider<LogoutViewModel> viewModelProvider) {
    return new LogoutActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LogoutActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LogoutActivity instance, LogoutViewModel viewModel) {
    // A plain field write needing package access, so the field cannot be private; it is null until
    // this runs.
    instance.viewModel = viewModel;
  }
}
