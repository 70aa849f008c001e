/*
 * Supplies a LiveArtworkViewModelFatory on demand. get() pulls a LiveRepository from the supplied
 * provider and passes it through the static helper to the module's provideFactory, which must not
 * return null. Nothing is cached, so each get() makes a new module call. The static create and
 * provideFactory let a component use either a provider object or a direct call with an already
 * resolved repository.
 */
package com.soltevik.android.live.dagger.artwork;

import com.soltevik.android.core.feature.live.LiveRepository;
import com.soltevik.android.live.ui.vm.factory.LiveArtworkViewModelFatory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveArtworkModule_ProvideFactoryFactory implements Factory<LiveArtworkViewModelFatory> {
  private final LiveArtworkModule module;

  private final Provider<LiveRepository> liveRepositoryProvider;

  public LiveArtworkModule_ProvideFactoryFactory(LiveArtworkModule module,
      Provider<LiveRepository> liveRepositoryProvider) {
    this.module = module;
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public LiveArtworkViewModelFatory get() {
    return provideFactory(module, liveRepositoryProvider.get());
  }

  public static LiveArtworkModule_ProvideFactoryFactory create(LiveArtworkModule module,
      Provider<LiveRepository> liveRepositoryProvider) {
    return new LiveArtworkModule_ProvideFactoryFactory(module, liveRepositoryProvider);
  }

  public static LiveArtworkViewModelFatory provideFactory(LiveArtworkModule instance,
      LiveRepository liveRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(liveRepository));
  }
}
