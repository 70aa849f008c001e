/*
 * Supplies a LiveDetailViewModel on demand by taking a LiveDetailViewModelFactory from the
 * provider and passing it to the module's provideViewModel. DaggerLiveDetailComponent calls the
 * static provideViewModel directly with a freshly built factory instead of using an instance of
 * this class. A null view model from the module raises an exception rather than being returned.
 */
package com.soltevik.android.live.dagger.detail;

import com.soltevik.android.live.ui.vm.LiveDetailViewModel;
import com.soltevik.android.live.ui.vm.factory.LiveDetailViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveDetailModule_ProvideViewModelFactory implements Factory<LiveDetailViewModel> {
  private final LiveDetailModule module;

  private final Provider<LiveDetailViewModelFactory> factoryProvider;

  public LiveDetailModule_ProvideViewModelFactory(LiveDetailModule module,
      Provider<LiveDetailViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LiveDetailViewModel get() {
    return provideViewModel(module, factoryProvider.get());
  }

  public static LiveDetailModule_ProvideViewModelFactory create(LiveDetailModule module,
      Provider<LiveDetailViewModelFactory> factoryProvider) {
    return new LiveDetailModule_ProvideViewModelFactory(module, factoryProvider);
  }

  public static LiveDetailViewModel provideViewModel(LiveDetailModule instance,
      LiveDetailViewModelFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(factory));
  }
}
