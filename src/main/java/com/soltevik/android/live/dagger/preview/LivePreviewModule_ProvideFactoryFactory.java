/*
 * Adapts LivePreviewModule.provideFactory into a Factory of LivePreviewViewModelFactory that needs
 * a LiveRepository. On each call, get pulls a repository from the stored provider and passes it to
 * the module. The static provideFactory lets a caller supply the repository itself, which is how
 * DaggerLivePreviewComponent uses it with its cached repository.
 */
package com.soltevik.android.live.dagger.preview;

import com.soltevik.android.core.feature.live.LiveRepository;
import com.soltevik.android.live.ui.vm.factory.LivePreviewViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LivePreviewModule_ProvideFactoryFactory implements Factory<LivePreviewViewModelFactory> {
  private final LivePreviewModule module;

  private final Provider<LiveRepository> liveRepositoryProvider;

  public LivePreviewModule_ProvideFactoryFactory(LivePreviewModule module,
      Provider<LiveRepository> liveRepositoryProvider) {
    this.module = module;
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public LivePreviewViewModelFactory get() {
    return provideFactory(module, liveRepositoryProvider.get());
  }

  public static LivePreviewModule_ProvideFactoryFactory create(LivePreviewModule module,
      Provider<LiveRepository> liveRepositoryProvider) {
    return new LivePreviewModule_ProvideFactoryFactory(module, liveRepositoryProvider);
  }

  public static LivePreviewViewModelFactory provideFactory(LivePreviewModule instance,
      LiveRepository liveRepository) {
    // A null from the module raises an exception here rather than reaching a view model or an
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(liveRepository));
  }
}
