/*
 * Supplies an OrderService by fetching Retrofit from its provider and passing it to
 * OrderRepositoryModule.provideOrderService. Each get() repeats the fetch and the module call,
 * because this class stores only the module and the provider.
 */
package com.soltevik.android.core.dagger.order;

import com.soltevik.android.core.data.service.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderRepositoryModule_ProvideOrderServiceFactory implements Factory<OrderService> {
  private final OrderRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderRepositoryModule_ProvideOrderServiceFactory(OrderRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderService get() {
    return provideOrderService(module, retrofitProvider.get());
  }

  public static OrderRepositoryModule_ProvideOrderServiceFactory create(
      OrderRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new OrderRepositoryModule_ProvideOrderServiceFactory(module, retrofitProvider);
  }

  public static OrderService provideOrderService(OrderRepositoryModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException when the module returns null, so no null service leaves this
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderService(retrofit));
  }
}
