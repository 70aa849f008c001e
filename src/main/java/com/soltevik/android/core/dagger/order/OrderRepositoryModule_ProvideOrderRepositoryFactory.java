/*
 * Supplies an OrderRepository by taking an OrderRemoteDataSource from its provider and passing it
 * to OrderRepositoryModule.provideOrderRepository. The static provideOrderRepository does the real
 * work; get() only feeds it the module and a freshly requested data source. No instance is kept,
 * so each get() call reaches the module again.
 */
package com.soltevik.android.core.dagger.order;

import com.soltevik.android.core.feature.order.OrderRemoteDataSource;
import com.soltevik.android.core.feature.order.OrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderRepositoryModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  private final OrderRepositoryModule module;

  private final Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider;

  public OrderRepositoryModule_ProvideOrderRepositoryFactory(OrderRepositoryModule module,
      Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider) {
    this.module = module;
    this.orderRemoteDataSourceProvider = orderRemoteDataSourceProvider;
  }

  @Override
  public OrderRepository get() {
    return provideOrderRepository(module, orderRemoteDataSourceProvider.get());
  }

  public static OrderRepositoryModule_ProvideOrderRepositoryFactory create(
      OrderRepositoryModule module,
      Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider) {
    return new OrderRepositoryModule_ProvideOrderRepositoryFactory(module, orderRemoteDataSourceProvider);
  }

  public static OrderRepository provideOrderRepository(OrderRepositoryModule instance,
      OrderRemoteDataSource orderRemoteDataSource) {
    // A null from the module is rejected with a NullPointerException, so callers can rely on a
    // non-null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderRepository(orderRemoteDataSource));
  }
}
