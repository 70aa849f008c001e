/*
 * Fills an OrderActivity's viewModel field for Dagger. injectMembers takes one value from the
 * stored provider and passes it to the static injectViewModel, which writes the field directly.
 */
package com.soltevik.android.order.ui.activity;

import com.soltevik.android.order.ui.vm.OrderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<OrderViewModel> viewModelProvider;

  public OrderActivity_MembersInjector(Provider<OrderViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OrderActivity> create(
      Provider<OrderViewModel> viewModelProvider) {
    return new OrderActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    // Each call asks the provider again, so whether the activity gets a shared or a new view model
    // depends on how that provider is bound.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OrderActivity instance, OrderViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
