/*
 * Dagger Factory for UrlTranslatorRemoteDataSource. get() takes an UrlTranslatorService from the
 * Provider and newInstance wraps it in a new data source. Because newInstance always constructs,
 * each get() gives a separate instance around whatever service the provider returns.
 */
package com.soltevik.android.core.feature.translator;

import com.soltevik.android.core.data.service.UrlTranslatorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlTranslatorRemoteDataSource_Factory implements Factory<UrlTranslatorRemoteDataSource> {
  private final Provider<UrlTranslatorService> serviceProvider;

  public UrlTranslatorRemoteDataSource_Factory(Provider<UrlTranslatorService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UrlTranslatorRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static UrlTranslatorRemoteDataSource_Factory create(Provider<UrlTranslatorService> serviceProvider) {
    return new UrlTranslatorRemoteDataSource_Factory(serviceProvider);
  }

  public static UrlTranslatorRemoteDataSource newInstance(UrlTranslatorService service) {
    return new UrlTranslatorRemoteDataSource(service);
  }
}
