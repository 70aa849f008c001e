/*
 * Produces HistoryViewModel instances over an ArtworkRepository. get reads the provider on every
 * call and passes the result to newInstance. A component wired with a cached repository provider
 * therefore builds many view models that share one repository.
 */
package com.soltevik.android.mine.ui.viewmodel;

import com.soltevik.android.core.feature.artwork.ArtworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  public HistoryViewModel_Factory(Provider<ArtworkRepository> artworkRepositoryProvider) {
    this.artworkRepositoryProvider = artworkRepositoryProvider;
  }

  @Override
  public HistoryViewModel get() {
    // A fresh view model on each call; only the repository may be shared.
    return newInstance(artworkRepositoryProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    return new HistoryViewModel_Factory(artworkRepositoryProvider);
  }

  public static HistoryViewModel newInstance(ArtworkRepository artworkRepository) {
    return new HistoryViewModel(artworkRepository);
  }
}
