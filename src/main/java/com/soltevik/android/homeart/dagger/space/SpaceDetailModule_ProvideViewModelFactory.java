/*
 * Adapts SpaceDetailModule.provideViewModel to Dagger's Factory interface: get() fetches a
 * SpaceDetailViewModelFactory from its provider and passes it to the module, while the static
 * provideViewModel lets a caller supply the factory directly. The detail component uses the static
 * form.
 */
package com.soltevik.android.homeart.dagger.space;

import com.soltevik.android.homeart.ui.viewmodel.SpaceDetailViewModel;
import com.soltevik.android.homeart.ui.viewmodel.factory.SpaceDetailViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpaceDetailModule_ProvideViewModelFactory implements Factory<SpaceDetailViewModel> {
  private final SpaceDetailModule module;

  private final Provider<SpaceDetailViewModelFactory> factoryProvider;

  public SpaceDetailModule_ProvideViewModelFactory(SpaceDetailModule module,
      Provider<SpaceDetailViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SpaceDetailViewModel get() {
    // No caching: each call asks the provider for a factory and the module for a view model again.
    return provideViewModel(module, factoryProvider.get());
  }

  public static SpaceDetailModule_ProvideViewModelFactory create(SpaceDetailModule module,
      Provider<SpaceDetailViewModelFactory> factoryProvider) {
    return new SpaceDetailModule_ProvideViewModelFactory(module, factoryProvider);
  }

  public static SpaceDetailViewModel provideViewModel(SpaceDetailModule instance,
      SpaceDetailViewModelFactory factory) {
    // A null view model from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(factory));
  }
}
