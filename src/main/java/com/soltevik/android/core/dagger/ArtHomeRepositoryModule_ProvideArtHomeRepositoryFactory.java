/*
 * Supplies an ArtHomeRepository from an ArtHomeDataSource: get() resolves the data source through
 * its provider and hands it to ArtHomeRepositoryModule.provideArtHomeRepository. The static create
 * builds the factory from a module and a provider. The static provideArtHomeRepository runs the
 * same checked module call directly.
 */
package com.soltevik.android.core.dagger;

import com.soltevik.android.core.feature.arthome.ArtHomeDataSource;
import com.soltevik.android.core.feature.arthome.ArtHomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArtHomeRepositoryModule_ProvideArtHomeRepositoryFactory implements Factory<ArtHomeRepository> {
  private final ArtHomeRepositoryModule module;

  private final Provider<ArtHomeDataSource> artHomeDataSourceProvider;

  public ArtHomeRepositoryModule_ProvideArtHomeRepositoryFactory(ArtHomeRepositoryModule module,
      Provider<ArtHomeDataSource> artHomeDataSourceProvider) {
    this.module = module;
    this.artHomeDataSourceProvider = artHomeDataSourceProvider;
  }

  @Override
  public ArtHomeRepository get() {
    // The data source is resolved before the module method runs, so a failure inside the provider
    // surfaces here before any repository is built.
    return provideArtHomeRepository(module, artHomeDataSourceProvider.get());
  }

  public static ArtHomeRepositoryModule_ProvideArtHomeRepositoryFactory create(
      ArtHomeRepositoryModule module, Provider<ArtHomeDataSource> artHomeDataSourceProvider) {
    return new ArtHomeRepositoryModule_ProvideArtHomeRepositoryFactory(module, artHomeDataSourceProvider);
  }

  public static ArtHomeRepository provideArtHomeRepository(ArtHomeRepositoryModule instance,
      ArtHomeDataSource artHomeDataSource) {
    // A null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideArtHomeRepository(artHomeDataSource));
  }
}
