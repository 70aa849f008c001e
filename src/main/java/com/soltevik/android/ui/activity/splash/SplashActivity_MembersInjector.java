/*
 * Sets the viewModel field of a SplashActivity. injectMembers takes the value from a stored
 * Provider, and the static injectViewModel takes one passed in directly. DaggerSplashComponent
 * uses the static form with a freshly built view model.
 */
package com.soltevik.android.ui.activity.splash;

import com.soltevik.android.ui.vm.SplashViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

  private final Provider<SplashViewModel> viewModelProvider;

  public SplashActivity_MembersInjector(Provider<SplashViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashViewModel> viewModelProvider) {
    return new SplashActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SplashActivity instance, SplashViewModel viewModel) {
    // Assigns the field directly, so viewModel must stay non-private and in this package.
    instance.viewModel = viewModel;
  }
}
