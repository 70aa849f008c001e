/*
 * Dagger factory that yields a BrandHomeViewModel by handing a BrandHomeViewModelFactory from its
 * provider to BrandHomeModule.provideViewModel. Nothing is cached here: each get call asks the
 * provider again and calls the module once more.
 */
package com.soltevik.android.homeart.dagger.brand;

import com.soltevik.android.homeart.ui.viewmodel.BrandHomeViewModel;
import com.soltevik.android.homeart.ui.viewmodel.factory.BrandHomeViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandHomeModule_ProvideViewModelFactory implements Factory<BrandHomeViewModel> {
  private final BrandHomeModule module;

  private final Provider<BrandHomeViewModelFactory> factoryProvider;

  public BrandHomeModule_ProvideViewModelFactory(BrandHomeModule module,
      Provider<BrandHomeViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BrandHomeViewModel get() {
    return provideViewModel(module, factoryProvider.get());
  }

  public static BrandHomeModule_ProvideViewModelFactory create(BrandHomeModule module,
      Provider<BrandHomeViewModelFactory> factoryProvider) {
    return new BrandHomeModule_ProvideViewModelFactory(module, factoryProvider);
  }

  public static BrandHomeViewModel provideViewModel(BrandHomeModule instance,
      BrandHomeViewModelFactory factory) {
    // Fails with a NullPointerException if the module returns null, so an injected view model is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(factory));
  }
}
