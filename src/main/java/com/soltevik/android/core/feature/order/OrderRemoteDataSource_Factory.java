/*
 * Dagger Factory for OrderRemoteDataSource. Each get() fetches an OrderService from its Provider
 * and builds a new data source with it through newInstance. create() and the constructor only keep
 * the provider, and nothing is cached.
 */
package com.soltevik.android.core.feature.order;

import com.soltevik.android.core.data.service.OrderService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteDataSource_Factory implements Factory<OrderRemoteDataSource> {
  private final Provider<OrderService> orderServiceProvider;

  public OrderRemoteDataSource_Factory(Provider<OrderService> orderServiceProvider) {
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public OrderRemoteDataSource get() {
    return newInstance(orderServiceProvider.get());
  }

  public static OrderRemoteDataSource_Factory create(Provider<OrderService> orderServiceProvider) {
    return new OrderRemoteDataSource_Factory(orderServiceProvider);
  }

  public static OrderRemoteDataSource newInstance(OrderService orderService) {
    return new OrderRemoteDataSource(orderService);
  }
}
