/*
 * Supplies a CommodityViewModel by handing a CommodityViewModelFactory to
 * CommodityModule.provideViewModel. The factory comes either through a Provider in get() or
 * directly through the static provideViewModel, which DaggerCommodityComponent calls.
 */
package com.soltevik.android.homeart.dagger.commodity;

import com.soltevik.android.homeart.ui.viewmodel.CommodityViewModel;
import com.soltevik.android.homeart.ui.viewmodel.factory.CommodityViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommodityModule_ProvideViewModelFactory implements Factory<CommodityViewModel> {
  private final CommodityModule module;

  private final Provider<CommodityViewModelFactory> factoryProvider;

  public CommodityModule_ProvideViewModelFactory(CommodityModule module,
      Provider<CommodityViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CommodityViewModel get() {
    // A factory is taken from the provider on every call, and a null view model from the module
    // throws rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(factoryProvider.get()));
  }

  public static CommodityModule_ProvideViewModelFactory create(CommodityModule module,
      Provider<CommodityViewModelFactory> factoryProvider) {
    return new CommodityModule_ProvideViewModelFactory(module, factoryProvider);
  }

  public static CommodityViewModel provideViewModel(CommodityModule instance,
      CommodityViewModelFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(factory));
  }
}
