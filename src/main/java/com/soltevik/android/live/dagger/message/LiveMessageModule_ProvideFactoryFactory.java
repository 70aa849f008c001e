/*
 * Adapts LiveMessageModule.provideFactory to a Provider of LiveMessageViewModelFactory. get pulls
 * a LiveRepository from its provider and hands it to the static provideFactory, which a caller
 * already holding a repository can call directly.
 */
package com.soltevik.android.live.dagger.message;

import com.soltevik.android.core.feature.live.LiveRepository;
import com.soltevik.android.live.ui.vm.factory.LiveMessageViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveMessageModule_ProvideFactoryFactory implements Factory<LiveMessageViewModelFactory> {
  private final LiveMessageModule module;

  private final Provider<LiveRepository> liveRepositoryProvider;

  public LiveMessageModule_ProvideFactoryFactory(LiveMessageModule module,
      Provider<LiveRepository> liveRepositoryProvider) {
    this.module = module;
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public LiveMessageViewModelFactory get() {
    // Nothing is cached: each get reads the repository provider again and calls the module again.
    return provideFactory(module, liveRepositoryProvider.get());
  }

  public static LiveMessageModule_ProvideFactoryFactory create(LiveMessageModule module,
      Provider<LiveRepository> liveRepositoryProvider) {
    return new LiveMessageModule_ProvideFactoryFactory(module, liveRepositoryProvider);
  }

  public static LiveMessageViewModelFactory provideFactory(LiveMessageModule instance,
      LiveRepository liveRepository) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(liveRepository));
  }
}
