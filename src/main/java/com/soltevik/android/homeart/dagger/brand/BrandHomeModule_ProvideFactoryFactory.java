/*
 * Dagger factory that produces a BrandHomeViewModelFactory by passing a repository taken from its
 * provider to BrandHomeModule.provideFactory. get fetches a value from the provider on every call
 * and delegates to the static provideFactory, which DaggerBrandHomeComponent also calls directly.
 */
package com.soltevik.android.homeart.dagger.brand;

import com.soltevik.android.core.feature.arthome.ArtHomeRepository;
import com.soltevik.android.homeart.ui.viewmodel.factory.BrandHomeViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandHomeModule_ProvideFactoryFactory implements Factory<BrandHomeViewModelFactory> {
  private final BrandHomeModule module;

  private final Provider<ArtHomeRepository> artHomeRepositoryProvider;

  public BrandHomeModule_ProvideFactoryFactory(BrandHomeModule module,
      Provider<ArtHomeRepository> artHomeRepositoryProvider) {
    this.module = module;
    this.artHomeRepositoryProvider = artHomeRepositoryProvider;
  }

  @Override
  public BrandHomeViewModelFactory get() {
    return provideFactory(module, artHomeRepositoryProvider.get());
  }

  public static BrandHomeModule_ProvideFactoryFactory create(BrandHomeModule module,
      Provider<ArtHomeRepository> artHomeRepositoryProvider) {
    return new BrandHomeModule_ProvideFactoryFactory(module, artHomeRepositoryProvider);
  }

  public static BrandHomeViewModelFactory provideFactory(BrandHomeModule instance,
      ArtHomeRepository artHomeRepository) {
    // A null return from the module method becomes a NullPointerException here rather than
    // reaching the view model code.
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(artHomeRepository));
  }
}
