/*
 * Injects PayActivity's viewModel for Dagger. injectMembers resolves the provider once per call
 * and passes the result to the static setter that assigns the field.
 */
package com.soltevik.android.order.ui.activity;

import com.soltevik.android.order.ui.vm.PayViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<PayViewModel> viewModelProvider;

  /**
   * The provider is only stored here, so no view model is obtained until injectMembers runs.
   */
  public PayActivity_MembersInjector(Provider<PayViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PayActivity> create(
      Provider<PayViewModel> viewModelProvider) {
    return new PayActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PayActivity instance, PayViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
