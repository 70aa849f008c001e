/*
 * Supplies a CommodityViewModelFactory to the Dagger graph by calling
 * CommodityModule.provideFactory with an artwork repository, an app-view repository and a user
 * repository. The instance get() path pulls each repository from its Provider at call time. The
 * static provideFactory lets a component that already holds the repositories call the module
 * directly. Both paths turn a null result from the module into an error through
 * Preconditions.checkNotNullFromProvides.
 */
package com.soltevik.android.homeart.dagger.commodity;

import com.soltevik.android.core.feature.appview.AppViewRepository;
import com.soltevik.android.core.feature.artwork.ArtworkRepository;
import com.soltevik.android.core.feature.user.UserRepository;
import com.soltevik.android.homeart.ui.viewmodel.factory.CommodityViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommodityModule_ProvideFactoryFactory implements Factory<CommodityViewModelFactory> {
  private final CommodityModule module;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<AppViewRepository> appViewRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CommodityModule_ProvideFactoryFactory(CommodityModule module,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<AppViewRepository> appViewRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.appViewRepositoryProvider = appViewRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CommodityViewModelFactory get() {
    // Each call reads all three providers in argument order and invokes the module again, and
    // nothing is cached here. Whether the repositories are shared therefore depends on how those
    // providers were built.
    return Preconditions.checkNotNullFromProvides(
        module.provideFactory(
            artworkRepositoryProvider.get(), appViewRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static CommodityModule_ProvideFactoryFactory create(CommodityModule module,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<AppViewRepository> appViewRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CommodityModule_ProvideFactoryFactory(module, artworkRepositoryProvider, appViewRepositoryProvider, userRepositoryProvider);
  }

  /**
   * DaggerCommodityComponent uses this path, passing repositories it has already resolved instead
   * of providers.
   */
  public static CommodityViewModelFactory provideFactory(CommodityModule instance,
      ArtworkRepository artworkRepository, AppViewRepository appViewRepository,
      UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(artworkRepository, appViewRepository, userRepository));
  }
}
