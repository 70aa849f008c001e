/*
 * Builds ArtHomeDataSource for Dagger around an ArtHomeService fetched from the provider whenever
 * get() runs. The static create() and newInstance() give provider-based and direct construction
 * paths.
 */
package com.soltevik.android.core.feature.arthome;

import com.soltevik.android.core.data.service.ArtHomeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtHomeDataSource_Factory implements Factory<ArtHomeDataSource> {
  private final Provider<ArtHomeService> artHomeServiceProvider;

  public ArtHomeDataSource_Factory(Provider<ArtHomeService> artHomeServiceProvider) {
    this.artHomeServiceProvider = artHomeServiceProvider;
  }

  @Override
  public ArtHomeDataSource get() {
    return newInstance(artHomeServiceProvider.get());
  }

  public static ArtHomeDataSource_Factory create(
      Provider<ArtHomeService> artHomeServiceProvider) {
    return new ArtHomeDataSource_Factory(artHomeServiceProvider);
  }

  /**
   * The service is passed to the constructor unchecked.
   */
  public static ArtHomeDataSource newInstance(ArtHomeService artHomeService) {
    return new ArtHomeDataSource(artHomeService);
  }
}
