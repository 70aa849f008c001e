/*
 * Adapts ReplayModule.provideFactory into a Factory of ReplayViewModelFactory that needs a
 * LiveRepository. get fetches a repository from its provider on every call and passes it on. The
 * static provideFactory takes a repository directly, which is the form DaggerReplayComponent calls
 * with its cached repository.
 */
package com.soltevik.android.live.dagger.replay;

import com.soltevik.android.core.feature.live.LiveRepository;
import com.soltevik.android.live.ui.vm.factory.ReplayViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReplayModule_ProvideFactoryFactory implements Factory<ReplayViewModelFactory> {
  private final ReplayModule module;

  private final Provider<LiveRepository> liveRepositoryProvider;

  public ReplayModule_ProvideFactoryFactory(ReplayModule module,
      Provider<LiveRepository> liveRepositoryProvider) {
    this.module = module;
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public ReplayViewModelFactory get() {
    return provideFactory(module, liveRepositoryProvider.get());
  }

  public static ReplayModule_ProvideFactoryFactory create(ReplayModule module,
      Provider<LiveRepository> liveRepositoryProvider) {
    return new ReplayModule_ProvideFactoryFactory(module, liveRepositoryProvider);
  }

  public static ReplayViewModelFactory provideFactory(ReplayModule instance,
      LiveRepository liveRepository) {
    // A null factory from the module throws here instead of reaching the view model provider.
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(liveRepository));
  }
}
