/*
 * Supplies an OrderDetailViewModelFactory by passing an OrderRepository to
 * OrderDetailModule.provideFactory. get() asks its provider for a repository on every call and
 * passes it on. The static provideFactory lets a component call the module directly with a
 * repository it already holds, without creating this object.
 */
package com.soltevik.android.order.dagger;

import com.soltevik.android.core.feature.order.OrderRepository;
import com.soltevik.android.order.ui.vm.factory.OrderDetailViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailModule_ProvideFactoryFactory implements Factory<OrderDetailViewModelFactory> {
  private final OrderDetailModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderDetailModule_ProvideFactoryFactory(OrderDetailModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderDetailViewModelFactory get() {
    // The repository is fetched again on each get(), so whether repeated calls share one
    // repository depends on the provider.
    return provideFactory(module, orderRepositoryProvider.get());
  }

  public static OrderDetailModule_ProvideFactoryFactory create(OrderDetailModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderDetailModule_ProvideFactoryFactory(module, orderRepositoryProvider);
  }

  public static OrderDetailViewModelFactory provideFactory(OrderDetailModule instance,
      OrderRepository orderRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(orderRepository));
  }
}
