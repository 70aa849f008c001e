/*
 * Turns a ReplayViewModelFactory into a ReplayViewModel through ReplayModule.provideViewModel. get
 * pulls a factory from its provider on each call, with no caching. The static form takes a ready
 * factory and is what DaggerReplayComponent calls during injection.
 */
package com.soltevik.android.live.dagger.replay;

import com.soltevik.android.live.ui.vm.ReplayViewModel;
import com.soltevik.android.live.ui.vm.factory.ReplayViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReplayModule_ProvideViewModelFactory implements Factory<ReplayViewModel> {
  private final ReplayModule module;

  private final Provider<ReplayViewModelFactory> factoryProvider;

  public ReplayModule_ProvideViewModelFactory(ReplayModule module,
      Provider<ReplayViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ReplayViewModel get() {
    return provideViewModel(module, factoryProvider.get());
  }

  public static ReplayModule_ProvideViewModelFactory create(ReplayModule module,
      Provider<ReplayViewModelFactory> factoryProvider) {
    return new ReplayModule_ProvideViewModelFactory(module, factoryProvider);
  }

  public static ReplayViewModel provideViewModel(ReplayModule instance,
      ReplayViewModelFactory factory) {
    // Throws if the module returns null, so ReplayActivity never receives a null view model this
    // way.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(factory));
  }
}
