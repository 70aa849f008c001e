/*
 * Adapts LivePlayModule.provideFactory to a Provider of LivePlayViewModelFactory. get pulls a
 * LiveRepository and a UserRepository from their providers and hands both to the static
 * provideFactory. A caller that already holds both repositories can call that static method
 * directly and skip the providers.
 */
package com.soltevik.android.live.dagger.play;

import com.soltevik.android.core.feature.live.LiveRepository;
import com.soltevik.android.core.feature.user.UserRepository;
import com.soltevik.android.live.ui.vm.factory.LivePlayViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LivePlayModule_ProvideFactoryFactory implements Factory<LivePlayViewModelFactory> {
  private final LivePlayModule module;

  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LivePlayModule_ProvideFactoryFactory(LivePlayModule module,
      Provider<LiveRepository> liveRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LivePlayViewModelFactory get() {
    // The live repository is read first, then the user repository; nothing is cached, so every get
    // reads both providers and calls the module again.
    return provideFactory(module, liveRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static LivePlayModule_ProvideFactoryFactory create(LivePlayModule module,
      Provider<LiveRepository> liveRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Only stores the three arguments; no provider is read until get.
    return new LivePlayModule_ProvideFactoryFactory(module, liveRepositoryProvider, userRepositoryProvider);
  }

  public static LivePlayViewModelFactory provideFactory(LivePlayModule instance,
      LiveRepository liveRepository, UserRepository userRepository) {
    // A null factory from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(liveRepository, userRepository));
  }
}
