/*
 * Builds SpaceListViewModel objects for Dagger. get asks the stored ArtHomeRepository provider for
 * a repository on every call and passes it to newInstance, which runs the view model constructor.
 */
package com.soltevik.android.homeart.ui.viewmodel;

import com.soltevik.android.core.feature.arthome.ArtHomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpaceListViewModel_Factory implements Factory<SpaceListViewModel> {
  private final Provider<ArtHomeRepository> artHomeRepositoryProvider;

  public SpaceListViewModel_Factory(Provider<ArtHomeRepository> artHomeRepositoryProvider) {
    this.artHomeRepositoryProvider = artHomeRepositoryProvider;
  }

  @Override
  public SpaceListViewModel get() {
    return newInstance(artHomeRepositoryProvider.get());
  }

  public static SpaceListViewModel_Factory create(
      Provider<ArtHomeRepository> artHomeRepositoryProvider) {
    return new SpaceListViewModel_Factory(artHomeRepositoryProvider);
  }

  /**
   * A static entry point that skips providers, for callers that already hold a repository.
   */
  public static SpaceListViewModel newInstance(ArtHomeRepository artHomeRepository) {
    return new SpaceListViewModel(artHomeRepository);
  }
}
