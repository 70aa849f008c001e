/*
 * Supplies an OrderDetailViewModel by handing an OrderDetailViewModelFactory to
 * OrderDetailModule.provideViewModel. get() obtains the factory from its provider on each call.
 * The static provideViewModel is the same step for callers that already hold a factory.
 */
package com.soltevik.android.order.dagger;

import com.soltevik.android.order.ui.vm.OrderDetailViewModel;
import com.soltevik.android.order.ui.vm.factory.OrderDetailViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailModule_ProvideViewModelFactory implements Factory<OrderDetailViewModel> {
  private final OrderDetailModule module;

  private final Provider<OrderDetailViewModelFactory> factoryProvider;

  public OrderDetailModule_ProvideViewModelFactory(OrderDetailModule module,
      Provider<OrderDetailViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    // Each call fetches a factory first, so the view model is only as shared as the factory
    // provider makes it.
    return provideViewModel(module, factoryProvider.get());
  }

  public static OrderDetailModule_ProvideViewModelFactory create(OrderDetailModule module,
      Provider<OrderDetailViewModelFactory> factoryProvider) {
    return new OrderDetailModule_ProvideViewModelFactory(module, factoryProvider);
  }

  public static OrderDetailViewModel provideViewModel(OrderDetailModule instance,
      OrderDetailViewModelFactory factory) {
    // A null result from the module's provideViewModel turns into a NullPointerException here
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(factory));
  }
}
