/*
 * Supplies the ArtworkRepository binding. get() first resolves an ArtworkRemoteDataSource from the
 * data-source provider, then has the module build the repository from it. A null result fails at
 * once with a NullPointerException. This factory keeps no instance, so repeated get() calls build
 * a repository each time unless an outer provider caches it.
 */
package com.soltevik.android.core.dagger.artwork;

import com.soltevik.android.core.feature.artwork.ArtworkRemoteDataSource;
import com.soltevik.android.core.feature.artwork.ArtworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArtworkRepositoryModule_ProvideArtworkRepositoryFactory implements Factory<ArtworkRepository> {
  private final ArtworkRepositoryModule module;

  private final Provider<ArtworkRemoteDataSource> dataSourceProvider;

  public ArtworkRepositoryModule_ProvideArtworkRepositoryFactory(ArtworkRepositoryModule module,
      Provider<ArtworkRemoteDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ArtworkRepository get() {
    // The data source must be resolved before the module call because it is that method's only
    // argument.
    return provideArtworkRepository(module, dataSourceProvider.get());
  }

  public static ArtworkRepositoryModule_ProvideArtworkRepositoryFactory create(
      ArtworkRepositoryModule module, Provider<ArtworkRemoteDataSource> dataSourceProvider) {
    return new ArtworkRepositoryModule_ProvideArtworkRepositoryFactory(module, dataSourceProvider);
  }

  public static ArtworkRepository provideArtworkRepository(ArtworkRepositoryModule instance,
      ArtworkRemoteDataSource dataSource) {
    // This static entry point can be used directly when a module and a data source are already at
    // hand, and the null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideArtworkRepository(dataSource));
  }
}
