/*
 * Supplies an ArtHomeService by passing a Retrofit instance, taken from its provider, to
 * ArtHomeRepositoryModule.provideArtHomeService and checking the result for null.
 */
package com.soltevik.android.core.dagger;

import com.soltevik.android.core.data.service.ArtHomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ArtHomeRepositoryModule_ProvideArtHomeServiceFactory implements Factory<ArtHomeService> {
  private final ArtHomeRepositoryModule module;

  /**
   * Resolved lazily in get(). Storing the provider rather than a Retrofit lets the factory be
   * built before Retrofit itself exists.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ArtHomeRepositoryModule_ProvideArtHomeServiceFactory(ArtHomeRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArtHomeService get() {
    return provideArtHomeService(module, retrofitProvider.get());
  }

  public static ArtHomeRepositoryModule_ProvideArtHomeServiceFactory create(
      ArtHomeRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ArtHomeRepositoryModule_ProvideArtHomeServiceFactory(module, retrofitProvider);
  }

  public static ArtHomeService provideArtHomeService(ArtHomeRepositoryModule instance,
      Retrofit retrofit) {
    // The null check throws NullPointerException instead of returning a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideArtHomeService(retrofit));
  }
}
