/*
 * Implements Dagger's MembersInjector for WelComeActivity. injectMembers asks the provider for one
 * WelcomeViewModel per call and assigns it to the activity's viewModel field. The static
 * injectViewModel performs just that assignment, so the field can be set from a model obtained any
 * other way.
 */
package com.soltevik.android.ui.activity;

import com.soltevik.android.ui.vm.WelcomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelComeActivity_MembersInjector implements MembersInjector<WelComeActivity> {
  private final Provider<WelcomeViewModel> viewModelProvider;

  public WelComeActivity_MembersInjector(Provider<WelcomeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WelComeActivity> create(
      Provider<WelcomeViewModel> viewModelProvider) {
    return new WelComeActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WelComeActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(WelComeActivity instance, WelcomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
