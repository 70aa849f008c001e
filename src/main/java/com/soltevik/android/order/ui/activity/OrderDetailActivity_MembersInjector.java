/*
 * Sets OrderDetailActivity's viewModel for Dagger. injectMembers takes one value from the stored
 * provider and assigns it through the static injectViewModel.
 */
package com.soltevik.android.order.ui.activity;

import com.soltevik.android.order.ui.vm.OrderDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailViewModel> viewModelProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailViewModel> viewModelProvider) {
    return new OrderDetailActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The static form lets a caller that already holds a view model assign it without a provider. It
   * writes the field directly, so viewModel cannot be private in OrderDetailActivity.
   */
  public static void injectViewModel(OrderDetailActivity instance, OrderDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
