/*
 * Supplies a LiveArtworkViewModel on demand by taking a LiveArtworkViewModelFatory from the
 * factory provider and handing it to the module's provideViewModel. The result goes through
 * checkNotNullFromProvides, so a module that returns null throws instead of passing null on.
 * Nothing is cached, so each get() asks for a factory and calls the module again, unless the
 * supplied provider caches.
 */
package com.soltevik.android.live.dagger.artwork;

import com.soltevik.android.live.ui.vm.LiveArtworkViewModel;
import com.soltevik.android.live.ui.vm.factory.LiveArtworkViewModelFatory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveArtworkModule_ProvideViewModelFactory implements Factory<LiveArtworkViewModel> {
  private final LiveArtworkModule module;

  private final Provider<LiveArtworkViewModelFatory> factoryProvider;

  public LiveArtworkModule_ProvideViewModelFactory(LiveArtworkModule module,
      Provider<LiveArtworkViewModelFatory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LiveArtworkViewModel get() {
    return provideViewModel(module, factoryProvider.get());
  }

  public static LiveArtworkModule_ProvideViewModelFactory create(LiveArtworkModule module,
      Provider<LiveArtworkViewModelFatory> factoryProvider) {
    return new LiveArtworkModule_ProvideViewModelFactory(module, factoryProvider);
  }

  public static LiveArtworkViewModel provideViewModel(LiveArtworkModule instance,
      LiveArtworkViewModelFatory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(factory));
  }
}
