/*
 * Dagger Factory for AnchorRemoteSource. get() takes an AnchorService from its Provider and
 * newInstance wraps it in a new AnchorRemoteSource, so each call builds a fresh source. create()
 * and the constructor only store the provider.
 */
package com.soltevik.android.core.feature.live;

import com.soltevik.android.core.data.service.AnchorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnchorRemoteSource_Factory implements Factory<AnchorRemoteSource> {
  private final Provider<AnchorService> serviceProvider;

  public AnchorRemoteSource_Factory(Provider<AnchorService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AnchorRemoteSource get() {
    return newInstance(serviceProvider.get());
  }

  public static AnchorRemoteSource_Factory create(Provider<AnchorService> serviceProvider) {
    return new AnchorRemoteSource_Factory(serviceProvider);
  }

  public static AnchorRemoteSource newInstance(AnchorService service) {
    return new AnchorRemoteSource(service);
  }
}
