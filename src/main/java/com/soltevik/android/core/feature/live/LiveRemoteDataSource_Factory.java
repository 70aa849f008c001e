/*
 * Dagger Factory for LiveRemoteDataSource. On each get() it fetches a LiveService from the
 * Provider and constructs a new data source around it through newInstance. Callers that already
 * hold a service can call newInstance directly.
 */
package com.soltevik.android.core.feature.live;

import com.soltevik.android.core.data.service.LiveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveRemoteDataSource_Factory implements Factory<LiveRemoteDataSource> {
  private final Provider<LiveService> liveServiceProvider;

  public LiveRemoteDataSource_Factory(Provider<LiveService> liveServiceProvider) {
    this.liveServiceProvider = liveServiceProvider;
  }

  @Override
  public LiveRemoteDataSource get() {
    return newInstance(liveServiceProvider.get());
  }

  public static LiveRemoteDataSource_Factory create(Provider<LiveService> liveServiceProvider) {
    return new LiveRemoteDataSource_Factory(liveServiceProvider);
  }

  public static LiveRemoteDataSource newInstance(LiveService liveService) {
    return new LiveRemoteDataSource(liveService);
  }
}
