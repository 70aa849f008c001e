/*
 * Supplies the ArtworkService binding. get() takes a Retrofit from the injected provider and
 * passes it to the module's provideArtworkRemoteDataSorce. A null return is turned into a
 * NullPointerException by the static helper. No result is cached, so every get() call runs the
 * module method again.
 */
package com.soltevik.android.core.dagger.artwork;

import com.soltevik.android.core.data.service.ArtworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ArtworkRepositoryModule_ProvideArtworkRemoteDataSorceFactory implements Factory<ArtworkService> {
  private final ArtworkRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ArtworkRepositoryModule_ProvideArtworkRemoteDataSorceFactory(ArtworkRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArtworkService get() {
    // A Retrofit is fetched on every call, so whether calls reuse one instance depends on the
    // provider that was passed in.
    return provideArtworkRemoteDataSorce(module, retrofitProvider.get());
  }

  public static ArtworkRepositoryModule_ProvideArtworkRemoteDataSorceFactory create(
      ArtworkRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ArtworkRepositoryModule_ProvideArtworkRemoteDataSorceFactory(module, retrofitProvider);
  }

  public static ArtworkService provideArtworkRemoteDataSorce(ArtworkRepositoryModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideArtworkRemoteDataSorce(retrofit));
  }
}
