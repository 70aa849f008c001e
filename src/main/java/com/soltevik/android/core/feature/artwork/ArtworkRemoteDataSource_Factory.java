/*
 * Dagger Factory for ArtworkRemoteDataSource. get() asks the ArtworkService Provider for a service
 * and passes it to newInstance, which calls the data source's constructor directly. Every get()
 * therefore yields a new data source, and only the provider decides whether the service is shared.
 */
package com.soltevik.android.core.feature.artwork;

import com.soltevik.android.core.data.service.ArtworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtworkRemoteDataSource_Factory implements Factory<ArtworkRemoteDataSource> {
  private final Provider<ArtworkService> artworkServiceProvider;

  public ArtworkRemoteDataSource_Factory(Provider<ArtworkService> artworkServiceProvider) {
    this.artworkServiceProvider = artworkServiceProvider;
  }

  @Override
  public ArtworkRemoteDataSource get() {
    return newInstance(artworkServiceProvider.get());
  }

  public static ArtworkRemoteDataSource_Factory create(Provider<ArtworkService> artworkServiceProvider) {
    return new ArtworkRemoteDataSource_Factory(artworkServiceProvider);
  }

  public static ArtworkRemoteDataSource newInstance(ArtworkService artworkService) {
    return new ArtworkRemoteDataSource(artworkService);
  }
}
