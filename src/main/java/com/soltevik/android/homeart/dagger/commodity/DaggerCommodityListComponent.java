/*
 * Builds the graph for CommodityListFragment, whose only injected member is a CartViewModel. The
 * Builder takes a CoreComponent and creates a CartRepositoryModule itself. Each inject call then
 * builds a new chain from Retrofit to cart service, remote data source, repository and view model,
 * with nothing cached between calls.
 */
package com.soltevik.android.homeart.dagger.commodity;

import com.soltevik.android.core.dagger.CartRepositoryModule;
import com.soltevik.android.core.dagger.CartRepositoryModule_ProvideRepositoryFactory;
import com.soltevik.android.core.dagger.CartRepositoryModule_ProvideServiceFactory;
import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.data.service.CartService;
import com.soltevik.android.core.feature.cart.CartRemoteDataSource;
import com.soltevik.android.core.feature.cart.CartRepository;
import com.soltevik.android.homeart.ui.fragment.CommodityListFragment;
import com.soltevik.android.homeart.ui.fragment.CommodityListFragment_MembersInjector;
import com.soltevik.android.homeart.ui.viewmodel.CartViewModel;

import dagger.internal.Preconditions;

public final class DaggerCommodityListComponent implements CommodityListComponent {
  private final DaggerCommodityListComponent commodityListComponent = this;

  /**
   * The Builder supplies this as a new instance, and it is the module behind both the cart service
   * and the cart repository.
   */
  private final CartRepositoryModule cartRepositoryModule;

  private final CoreComponent coreComponent;

  private DaggerCommodityListComponent(CartRepositoryModule cartRepositoryModuleParam,
      CoreComponent coreComponentParam) {
    this.cartRepositoryModule = cartRepositoryModuleParam;
    this.coreComponent = coreComponentParam;
  }

  public static CommodityListComponent.Builder builder() {
    return new DaggerCommodityListComponent.Builder();
  }

  /**
   * Retrofit is fetched from the CoreComponent on each call and a null result throws. The module
   * then turns it into the cart service.
   */
  private CartService cartService() {
    return CartRepositoryModule_ProvideServiceFactory.provideService(cartRepositoryModule, Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit()));
  }

  private CartRemoteDataSource cartRemoteDataSource() {
    return new CartRemoteDataSource(cartService());
  }

  private CartRepository cartRepository() {
    return CartRepositoryModule_ProvideRepositoryFactory.provideRepository(cartRepositoryModule, cartRemoteDataSource());
  }

  private CartViewModel cartViewModel() {
    return new CartViewModel(cartRepository());
  }

  @Override
  public void inject(CommodityListFragment fragment) {
    injectCommodityListFragment(fragment);
  }

  /**
   * The fragment's viewModel member is filled with a CartViewModel built just for this call.
   */
  private CommodityListFragment injectCommodityListFragment(CommodityListFragment instance) {
    CommodityListFragment_MembersInjector.injectViewModel(instance, cartViewModel());
    return instance;
  }

  /**
   * Only the CoreComponent can be set. The setter rejects null at once, and build() fails if it
   * was never set.
   */
  private static final class Builder implements CommodityListComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public DaggerCommodityListComponent.Builder coreComponent(CoreComponent coreComponentParam) {
      this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
      return this;
    }

    @Override
    public CommodityListComponent build() {
      // A missing CoreComponent fails here with an error naming CoreComponent, before any module
      // is created.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerCommodityListComponent(new CartRepositoryModule(), coreComponent);
    }
  }
}
