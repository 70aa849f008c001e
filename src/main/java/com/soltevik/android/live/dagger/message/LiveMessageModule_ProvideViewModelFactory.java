/*
 * Adapts LiveMessageModule.provideViewModel to a Provider of LiveMessagesViewModel. get pulls a
 * view-model factory from its provider and passes it to the static provideViewModel, which a
 * caller already holding a factory can call directly.
 */
package com.soltevik.android.live.dagger.message;

import com.soltevik.android.live.ui.vm.LiveMessagesViewModel;
import com.soltevik.android.live.ui.vm.factory.LiveMessageViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveMessageModule_ProvideViewModelFactory implements Factory<LiveMessagesViewModel> {
  private final LiveMessageModule module;

  private final Provider<LiveMessageViewModelFactory> factoryProvider;

  public LiveMessageModule_ProvideViewModelFactory(LiveMessageModule module,
      Provider<LiveMessageViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LiveMessagesViewModel get() {
    // Each get fetches the factory again and calls the module again, so any caching depends on the
    // providers and module passed in.
    return provideViewModel(module, factoryProvider.get());
  }

  public static LiveMessageModule_ProvideViewModelFactory create(LiveMessageModule module,
      Provider<LiveMessageViewModelFactory> factoryProvider) {
    return new LiveMessageModule_ProvideViewModelFactory(module, factoryProvider);
  }

  public static LiveMessagesViewModel provideViewModel(LiveMessageModule instance,
      LiveMessageViewModelFactory factory) {
    // A null view model from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(factory));
  }
}
