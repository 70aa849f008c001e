/*
 * Builds CommodityViewModel objects for Dagger from four providers: one for the commodity id and
 * three for the artwork, app view and user repositories. get reads every provider on each call, in
 * constructor order, and hands the values to newInstance, which calls the view model constructor.
 * create and the public constructor are two ways to make the same factory.
 */
package com.soltevik.android.homeart.ui.viewmodel;

import com.soltevik.android.core.feature.appview.AppViewRepository;
import com.soltevik.android.core.feature.artwork.ArtworkRepository;
import com.soltevik.android.core.feature.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommodityViewModel_Factory implements Factory<CommodityViewModel> {
  /**
   * This provider supplies a boxed id. get unboxes the value when passing it to newInstance, so a
   * null id throws a NullPointerException there.
   */
  private final Provider<Long> commodityIdProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<AppViewRepository> appViewRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CommodityViewModel_Factory(Provider<Long> commodityIdProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<AppViewRepository> appViewRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.commodityIdProvider = commodityIdProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.appViewRepositoryProvider = appViewRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CommodityViewModel get() {
    // Every provider is asked again on each call, so each view model receives whatever values the
    // providers return at that moment.
    return newInstance(commodityIdProvider.get(), artworkRepositoryProvider.get(), appViewRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static CommodityViewModel_Factory create(Provider<Long> commodityIdProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<AppViewRepository> appViewRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CommodityViewModel_Factory(commodityIdProvider, artworkRepositoryProvider, appViewRepositoryProvider, userRepositoryProvider);
  }

  public static CommodityViewModel newInstance(long commodityId,
      ArtworkRepository artworkRepository, AppViewRepository appViewRepository,
      UserRepository userRepository) {
    return new CommodityViewModel(commodityId, artworkRepository, appViewRepository, userRepository);
  }
}
