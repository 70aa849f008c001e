/*
 * Builds the object graph for CommodityActivity. The Builder collects a CoreComponent and a
 * CommodityModule and creates the artwork, cart and app-view repository modules itself, and the
 * constructor wires every provider before inject can run. Retrofit from the CoreComponent feeds
 * the artwork and app-view services, which feed their remote data sources and repositories, and
 * DoubleCheck keeps one of each per component. Each injection builds a CommodityViewModel from
 * those cached repositories plus the core user repository, and builds a CartViewModel from a cart
 * chain that is rebuilt every time.
 */
package com.soltevik.android.homeart.dagger.commodity;

import com.soltevik.android.core.dagger.CartRepositoryModule;
import com.soltevik.android.core.dagger.CartRepositoryModule_ProvideRepositoryFactory;
import com.soltevik.android.core.dagger.CartRepositoryModule_ProvideServiceFactory;
import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.appview.AppViewRepositoryModule;
import com.soltevik.android.core.dagger.appview.AppViewRepositoryModule_ProvideAppViewDataSourceFactory;
import com.soltevik.android.core.dagger.appview.AppViewRepositoryModule_ProvideAppViewResponsitoryFactory;
import com.soltevik.android.core.dagger.artwork.ArtworkRepositoryModule;
import com.soltevik.android.core.dagger.artwork.ArtworkRepositoryModule_ProvideArtworkRemoteDataSorceFactory;
import com.soltevik.android.core.dagger.artwork.ArtworkRepositoryModule_ProvideArtworkRepositoryFactory;
import com.soltevik.android.core.data.service.AppViewService;
import com.soltevik.android.core.data.service.ArtworkService;
import com.soltevik.android.core.data.service.CartService;
import com.soltevik.android.core.feature.appview.AppViewRemoteDataSource;
import com.soltevik.android.core.feature.appview.AppViewRemoteDataSource_Factory;
import com.soltevik.android.core.feature.appview.AppViewRepository;
import com.soltevik.android.core.feature.artwork.ArtworkRemoteDataSource;
import com.soltevik.android.core.feature.artwork.ArtworkRemoteDataSource_Factory;
import com.soltevik.android.core.feature.artwork.ArtworkRepository;
import com.soltevik.android.core.feature.cart.CartRemoteDataSource;
import com.soltevik.android.core.feature.cart.CartRepository;
import com.soltevik.android.homeart.ui.activity.CommodityActivity;
import com.soltevik.android.homeart.ui.activity.CommodityActivity_MembersInjector;
import com.soltevik.android.homeart.ui.viewmodel.CartViewModel;
import com.soltevik.android.homeart.ui.viewmodel.CommodityViewModel;
import com.soltevik.android.homeart.ui.viewmodel.factory.CommodityViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerCommodityComponent implements CommodityComponent {
  private final DaggerCommodityComponent commodityComponent = this;

  /**
   * Reads Retrofit from the CoreComponent on each get(), and both the artwork and app-view service
   * providers read it from here.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AppViewService> provideAppViewDataSourceProvider;

  private Provider<AppViewRepository> provideAppViewResponsitoryProvider;

  /**
   * This provider is unscoped, but in this file only the DoubleCheck-wrapped repository provider
   * reads it.
   */
  private Provider<AppViewRemoteDataSource> appViewRemoteDataSourceProvider;

  private Provider<ArtworkService> provideArtworkRemoteDataSorceProvider;

  private Provider<ArtworkRepository> provideArtworkRepositoryProvider;

  private Provider<ArtworkRemoteDataSource> artworkRemoteDataSourceProvider;

  private final CommodityModule commodityModule;

  private final CoreComponent coreComponent;

  private final CartRepositoryModule cartRepositoryModule;

  /**
   * initialize must run here, before any provider field is read. The artwork and app-view modules
   * are used only inside initialize, so they are not kept as fields.
   */
  private DaggerCommodityComponent(ArtworkRepositoryModule artworkRepositoryModuleParam,
      CommodityModule commodityModuleParam, CartRepositoryModule cartRepositoryModuleParam,
      AppViewRepositoryModule appViewRepositoryModuleParam, CoreComponent coreComponentParam) {
    this.commodityModule = commodityModuleParam;
    this.coreComponent = coreComponentParam;
    this.cartRepositoryModule = cartRepositoryModuleParam;
    initialize(artworkRepositoryModuleParam, commodityModuleParam, cartRepositoryModuleParam, appViewRepositoryModuleParam, coreComponentParam);
  }

  public static CommodityComponent.Builder builder() {
    return new DaggerCommodityComponent.Builder();
  }

  /**
   * The artwork and app-view repositories come from scoped providers, but the user repository is
   * requested from the CoreComponent on every call and throws if it is null.
   */
  private CommodityViewModelFactory commodityViewModelFactory() {
    return CommodityModule_ProvideFactoryFactory.provideFactory(commodityModule, provideArtworkRepositoryProvider.get(), provideAppViewResponsitoryProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.provideUserRepository()));
  }

  private CommodityViewModel commodityViewModel() {
    return CommodityModule_ProvideViewModelFactory.provideViewModel(commodityModule, commodityViewModelFactory());
  }

  /**
   * Asks the CoreComponent for Retrofit directly, not through provideRetrofitProvider. The cart
   * service, data source and repository below are all unscoped, so each call builds new objects.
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

  /**
   * Order matters, because each create call receives the field assigned just before it: first
   * Retrofit, then the app-view service, data source and repository, then the same three for
   * artwork. Moving a line up would pass a still-null field.
   */
  private void initialize(final ArtworkRepositoryModule artworkRepositoryModuleParam,
      final CommodityModule commodityModuleParam, final CartRepositoryModule cartRepositoryModuleParam,
      final AppViewRepositoryModule appViewRepositoryModuleParam, final CoreComponent coreComponentParam) {
    this.provideRetrofitProvider = new com_soltevik_android_core_dagger_CoreComponent_provideRetrofit(coreComponentParam);
    // DoubleCheck makes the service get created on the first get() and reused for later calls on
    // this component.
    this.provideAppViewDataSourceProvider = DoubleCheck.provider(AppViewRepositoryModule_ProvideAppViewDataSourceFactory.create(appViewRepositoryModuleParam, provideRetrofitProvider));
    this.appViewRemoteDataSourceProvider = AppViewRemoteDataSource_Factory.create(provideAppViewDataSourceProvider);
    this.provideAppViewResponsitoryProvider = DoubleCheck.provider(AppViewRepositoryModule_ProvideAppViewResponsitoryFactory.create(appViewRepositoryModuleParam, appViewRemoteDataSourceProvider));
    this.provideArtworkRemoteDataSorceProvider = DoubleCheck.provider(ArtworkRepositoryModule_ProvideArtworkRemoteDataSorceFactory.create(artworkRepositoryModuleParam, provideRetrofitProvider));
    this.artworkRemoteDataSourceProvider = ArtworkRemoteDataSource_Factory.create(provideArtworkRemoteDataSorceProvider);
    this.provideArtworkRepositoryProvider = DoubleCheck.provider(ArtworkRepositoryModule_ProvideArtworkRepositoryFactory.create(artworkRepositoryModuleParam, artworkRemoteDataSourceProvider));
  }

  @Override
  public void inject(CommodityActivity activity) {
    injectCommodityActivity(activity);
  }

  /**
   * Injecting two activities with one component shares the artwork and app-view repositories, but
   * each activity gets its own cart repository and CartViewModel.
   */
  private CommodityActivity injectCommodityActivity(CommodityActivity instance) {
    CommodityActivity_MembersInjector.injectViewModel(instance, commodityViewModel());
    CommodityActivity_MembersInjector.injectCartViewModel(instance, cartViewModel());
    return instance;
  }

  /**
   * Only the CoreComponent and CommodityModule can be supplied. build() always creates the three
   * repository modules with their no-argument constructors.
   */
  private static final class Builder implements CommodityComponent.Builder {
    private CommodityModule commodityModule;

    private CoreComponent coreComponent;

    @Override
    public DaggerCommodityComponent.Builder coreComponent(CoreComponent coreComponentParam) {
      this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
      return this;
    }

    @Override
    public DaggerCommodityComponent.Builder commodityModule(CommodityModule commodityModuleParam) {
      this.commodityModule = Preconditions.checkNotNull(commodityModuleParam);
      return this;
    }

    @Override
    public CommodityComponent build() {
      // Both setters must have been called, and a missing one fails here naming the class. Passing
      // null to a setter has already failed in checkNotNull.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(commodityModule, CommodityModule.class);
      return new DaggerCommodityComponent(new ArtworkRepositoryModule(), commodityModule, new CartRepositoryModule(), new AppViewRepositoryModule(), coreComponent);
    }
  }

  /**
   * Defers CoreComponent.provideRetrofit until get() and rejects a null Retrofit there.
   */
  private static final class com_soltevik_android_core_dagger_CoreComponent_provideRetrofit implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    com_soltevik_android_core_dagger_CoreComponent_provideRetrofit(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }
}
