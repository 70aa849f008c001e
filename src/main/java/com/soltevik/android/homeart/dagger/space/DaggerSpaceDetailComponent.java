/*
 * Wires the space detail screen: it builds two view models for a SpaceDetailActivity and hands
 * them to it through the activity's members injector. The art-home chain (Retrofit from the core
 * component, then ArtHomeService, ArtHomeDataSource and ArtHomeRepository) is set up once in
 * initialize as providers, with the service and repository cached per component instance. The cart
 * chain is instead rebuilt by plain method calls on every injection. Instances come only from
 * builder(), which needs a CoreComponent and a SpaceDetailModule before build() succeeds.
 */
package com.soltevik.android.homeart.dagger.space;

import com.soltevik.android.core.dagger.ArtHomeRepositoryModule;
import com.soltevik.android.core.dagger.ArtHomeRepositoryModule_ProvideArtHomeRepositoryFactory;
import com.soltevik.android.core.dagger.ArtHomeRepositoryModule_ProvideArtHomeServiceFactory;
import com.soltevik.android.core.dagger.CartRepositoryModule;
import com.soltevik.android.core.dagger.CartRepositoryModule_ProvideRepositoryFactory;
import com.soltevik.android.core.dagger.CartRepositoryModule_ProvideServiceFactory;
import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.data.service.ArtHomeService;
import com.soltevik.android.core.data.service.CartService;
import com.soltevik.android.core.feature.arthome.ArtHomeDataSource;
import com.soltevik.android.core.feature.arthome.ArtHomeDataSource_Factory;
import com.soltevik.android.core.feature.arthome.ArtHomeRepository;
import com.soltevik.android.core.feature.cart.CartRemoteDataSource;
import com.soltevik.android.core.feature.cart.CartRepository;
import com.soltevik.android.homeart.domain.TagDataUserCase;
import com.soltevik.android.homeart.ui.activity.SpaceDetailActivity;
import com.soltevik.android.homeart.ui.activity.SpaceDetailActivity_MembersInjector;
import com.soltevik.android.homeart.ui.viewmodel.CartViewModel;
import com.soltevik.android.homeart.ui.viewmodel.SpaceDetailViewModel;
import com.soltevik.android.homeart.ui.viewmodel.factory.SpaceDetailViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSpaceDetailComponent implements SpaceDetailComponent {
  private final DaggerSpaceDetailComponent spaceDetailComponent = this;

  /**
   * Cached by DoubleCheck, so the service is created from Retrofit only on the first get() and the
   * same instance is reused for the rest of this component's life.
   */
  private Provider<ArtHomeService> provideArtHomeServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Not cached itself, but it is only read inside the cached repository provider, so in practice
   * one data source is created, when the repository is first requested.
   */
  private Provider<ArtHomeDataSource> artHomeDataSourceProvider;

  /**
   * Cached per component: every SpaceDetailViewModelFactory made by this component receives the
   * same ArtHomeRepository.
   */
  private Provider<ArtHomeRepository> provideArtHomeRepositoryProvider;

  /**
   * Kept as fields because the view-model and cart methods below pass these modules along on each
   * injection, unlike ArtHomeRepositoryModule, which is only needed while initialize builds
   * providers.
   */
  private final SpaceDetailModule spaceDetailModule;

  private final CartRepositoryModule cartRepositoryModule;

  private final CoreComponent coreComponent;

  private DaggerSpaceDetailComponent(SpaceDetailModule spaceDetailModuleParam,
      ArtHomeRepositoryModule artHomeRepositoryModuleParam,
      CartRepositoryModule cartRepositoryModuleParam, CoreComponent coreComponentParam) {
    this.spaceDetailModule = spaceDetailModuleParam;
    this.cartRepositoryModule = cartRepositoryModuleParam;
    this.coreComponent = coreComponentParam;
    initialize(spaceDetailModuleParam, artHomeRepositoryModuleParam, cartRepositoryModuleParam,
        coreComponentParam);
  }

  public static SpaceDetailComponent.Builder builder() {
    return new DaggerSpaceDetailComponent.Builder();
  }

  private SpaceDetailViewModelFactory spaceDetailViewModelFactory() {
    // A new TagDataUserCase and a new factory are made on every call, while the repository comes
    // from the cached provider.
    return SpaceDetailModule_ProvideFactoryFactory.provideFactory(spaceDetailModule,
        provideArtHomeRepositoryProvider.get(), new TagDataUserCase());
  }

  private SpaceDetailViewModel spaceDetailViewModel() {
    return SpaceDetailModule_ProvideViewModelFactory.provideViewModel(spaceDetailModule,
        spaceDetailViewModelFactory());
  }

  private CartService cartService() {
    // Asks the core component for Retrofit directly on every call, not through the cached
    // provider; a null Retrofit throws NullPointerException here.
    return CartRepositoryModule_ProvideServiceFactory.provideService(cartRepositoryModule,
        Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit()));
  }

  private CartRemoteDataSource cartRemoteDataSource() {
    return new CartRemoteDataSource(cartService());
  }

  private CartRepository cartRepository() {
    return CartRepositoryModule_ProvideRepositoryFactory.provideRepository(cartRepositoryModule,
        cartRemoteDataSource());
  }

  /**
   * Each call builds a fresh chain of service, remote data source, repository and view model, so
   * two injections never share cart objects.
   */
  private CartViewModel cartViewModel() {
    return new CartViewModel(cartRepository());
  }

  private void initialize(final SpaceDetailModule spaceDetailModuleParam,
      final ArtHomeRepositoryModule artHomeRepositoryModuleParam,
      final CartRepositoryModule cartRepositoryModuleParam, final CoreComponent coreComponentParam) {
    // Assignment order matters: each create call captures the provider assigned on the line
    // before, so moving a line up would pass null into the factory that needs it.
    this.provideRetrofitProvider = new CoreComponentRetrofitProvider(coreComponentParam);
    this.provideArtHomeServiceProvider = DoubleCheck.provider(ArtHomeRepositoryModule_ProvideArtHomeServiceFactory.create(artHomeRepositoryModuleParam, provideRetrofitProvider));
    this.artHomeDataSourceProvider = ArtHomeDataSource_Factory.create(provideArtHomeServiceProvider);
    this.provideArtHomeRepositoryProvider = DoubleCheck.provider(ArtHomeRepositoryModule_ProvideArtHomeRepositoryFactory.create(artHomeRepositoryModuleParam, artHomeDataSourceProvider));
  }

  @Override
  public void inject(SpaceDetailActivity target) {
    injectSpaceDetailActivity(target);
  }

  private SpaceDetailActivity injectSpaceDetailActivity(SpaceDetailActivity instance) {
    // Both view models are created at injection time, so injecting the same activity twice
    // replaces them with new instances.
    SpaceDetailActivity_MembersInjector.injectViewModel(instance, spaceDetailViewModel());
    SpaceDetailActivity_MembersInjector.injectCartViewModel(instance, cartViewModel());
    return instance;
  }

  private static final class Builder implements SpaceDetailComponent.Builder {
    private CoreComponent coreComponent;

    private SpaceDetailModule spaceDetailModule;

    @Override
    public DaggerSpaceDetailComponent.Builder coreComponent(CoreComponent coreComponent) {
      // Null is rejected immediately with NullPointerException rather than later at build().
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public DaggerSpaceDetailComponent.Builder spaceDetailModule(SpaceDetailModule spaceDetailModule) {
      this.spaceDetailModule = Preconditions.checkNotNull(spaceDetailModule);
      return this;
    }

    @Override
    public SpaceDetailComponent build() {
      // Throws IllegalStateException if either setter was never called; the two repository modules
      // need no arguments and are created here.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(spaceDetailModule, SpaceDetailModule.class);
      return new DaggerSpaceDetailComponent(spaceDetailModule, new ArtHomeRepositoryModule(), new CartRepositoryModule(), coreComponent);
    }
  }

  private static final class CoreComponentRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    CoreComponentRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // Called again on every get(); only the DoubleCheck wrapper around the service provider
      // keeps Retrofit from being fetched more than once.
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }
}
