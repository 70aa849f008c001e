/*
 * Builds AnchorLiveListViewModel objects from a LiveRepository. get asks the stored provider for
 * the repository at call time and passes it to newInstance, which runs the constructor.
 */
package com.soltevik.android.live.ui.vm;

import com.soltevik.android.core.feature.live.LiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnchorLiveListViewModel_Factory implements Factory<AnchorLiveListViewModel> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  public AnchorLiveListViewModel_Factory(Provider<LiveRepository> liveRepositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public AnchorLiveListViewModel get() {
    return newInstance(liveRepositoryProvider.get());
  }

  public static AnchorLiveListViewModel_Factory create(
      Provider<LiveRepository> liveRepositoryProvider) {
    return new AnchorLiveListViewModel_Factory(liveRepositoryProvider);
  }

  /**
   * Static, so a caller holding a repository can build the view model without a provider. Each
   * call constructs a new object.
   */
  public static AnchorLiveListViewModel newInstance(LiveRepository liveRepository) {
    return new AnchorLiveListViewModel(liveRepository);
  }
}
