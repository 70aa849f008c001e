/*
 * Turns a LivePreviewViewModelFactory into a LivePreviewViewModel through
 * LivePreviewModule.provideViewModel. The instance form pulls a factory from its provider on each
 * get, so nothing is cached. The static form takes a ready factory, which
 * DaggerLivePreviewComponent builds fresh for every injection.
 */
package com.soltevik.android.live.dagger.preview;

import com.soltevik.android.live.ui.vm.LivePreviewViewModel;
import com.soltevik.android.live.ui.vm.factory.LivePreviewViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LivePreviewModule_ProvideViewModelFactory implements Factory<LivePreviewViewModel> {
  private final LivePreviewModule module;

  private final Provider<LivePreviewViewModelFactory> factoryProvider;

  public LivePreviewModule_ProvideViewModelFactory(LivePreviewModule module,
      Provider<LivePreviewViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LivePreviewViewModel get() {
    return provideViewModel(module, factoryProvider.get());
  }

  public static LivePreviewModule_ProvideViewModelFactory create(LivePreviewModule module,
      Provider<LivePreviewViewModelFactory> factoryProvider) {
    return new LivePreviewModule_ProvideViewModelFactory(module, factoryProvider);
  }

  public static LivePreviewViewModel provideViewModel(LivePreviewModule instance,
      LivePreviewViewModelFactory factory) {
    // A null view model from the module throws here, so the activity never receives null through
    // this path.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(factory));
  }
}
