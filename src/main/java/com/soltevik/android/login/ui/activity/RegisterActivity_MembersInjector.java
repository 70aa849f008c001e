/*
 * Fills RegisterActivity's injected viewModel field for Dagger from a Provider.
 */
package com.soltevik.android.login.ui.activity;

import com.soltevik.android.login.ui.viewmodel.RegisterViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {

  private final Provider<RegisterViewModel> viewModelProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterViewModel> viewModelProvider) {
    return new RegisterActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Calls get() on the provider at each injection, then assigns the result through
    // injectViewModel.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so viewModel must not be private to be reachable from this package.
   */
  public static void injectViewModel(RegisterActivity instance, RegisterViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
