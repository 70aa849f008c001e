/*
 * Adapts LivePlayModule.provideViewModel to a Provider of LivePlayViewModel. get pulls a factory
 * from its provider and passes it to the static provideViewModel, which a caller already holding a
 * factory can call directly.
 */
package com.soltevik.android.live.dagger.play;

import com.soltevik.android.live.ui.vm.LivePlayViewModel;
import com.soltevik.android.live.ui.vm.factory.LivePlayViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LivePlayModule_ProvideViewModelFactory implements Factory<LivePlayViewModel> {
  private final LivePlayModule module;

  private final Provider<LivePlayViewModelFactory> factoryProvider;

  public LivePlayModule_ProvideViewModelFactory(LivePlayModule module,
      Provider<LivePlayViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LivePlayViewModel get() {
    // Each get reads the factory provider again and asks the module for a view model again.
    return provideViewModel(module, factoryProvider.get());
  }

  public static LivePlayModule_ProvideViewModelFactory create(LivePlayModule module,
      Provider<LivePlayViewModelFactory> factoryProvider) {
    return new LivePlayModule_ProvideViewModelFactory(module, factoryProvider);
  }

  public static LivePlayViewModel provideViewModel(LivePlayModule instance,
      LivePlayViewModelFactory factory) {
    // A null view model from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(factory));
  }
}
