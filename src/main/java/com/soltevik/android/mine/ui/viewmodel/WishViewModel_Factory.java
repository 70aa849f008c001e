/*
 * Creates WishViewModel instances over an ArtworkRepository by reading the provider on each get
 * and passing the result to newInstance. DaggerWishComponent builds its WishViewModel with the
 * constructor directly, passing in its cached repository, and does not use this class.
 */
package com.soltevik.android.mine.ui.viewmodel;

import com.soltevik.android.core.feature.artwork.ArtworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishViewModel_Factory implements Factory<WishViewModel> {
  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  public WishViewModel_Factory(Provider<ArtworkRepository> artworkRepositoryProvider) {
    this.artworkRepositoryProvider = artworkRepositoryProvider;
  }

  @Override
  public WishViewModel get() {
    return newInstance(artworkRepositoryProvider.get());
  }

  public static WishViewModel_Factory create(
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    return new WishViewModel_Factory(artworkRepositoryProvider);
  }

  public static WishViewModel newInstance(ArtworkRepository artworkRepository) {
    return new WishViewModel(artworkRepository);
  }
}
