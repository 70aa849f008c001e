/*
 * Wires the graph that gives a WishActivity its WishViewModel. The builder takes a CoreComponent,
 * creates a fresh ArtworkRepositoryModule and passes both to the constructor. The constructor runs
 * initialize once, which chains the providers: Retrofit from the core component, then a cached
 * ArtworkService, then an ArtworkRemoteDataSource, then a cached ArtworkRepository. inject then
 * builds a new WishViewModel around that repository and stores it on the activity. Because the
 * repository provider is cached per component, every activity injected through the same component
 * instance shares one ArtworkRepository.
 */
package com.soltevik.android.mine.dagger.wish;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.artwork.ArtworkRepositoryModule;
import com.soltevik.android.core.dagger.artwork.ArtworkRepositoryModule_ProvideArtworkRemoteDataSorceFactory;
import com.soltevik.android.core.dagger.artwork.ArtworkRepositoryModule_ProvideArtworkRepositoryFactory;
import com.soltevik.android.core.data.service.ArtworkService;
import com.soltevik.android.core.feature.artwork.ArtworkRemoteDataSource;
import com.soltevik.android.core.feature.artwork.ArtworkRemoteDataSource_Factory;
import com.soltevik.android.core.feature.artwork.ArtworkRepository;
import com.soltevik.android.mine.ui.activity.WishActivity;
import com.soltevik.android.mine.ui.activity.WishActivity_MembersInjector;
import com.soltevik.android.mine.ui.viewmodel.WishViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerWishComponent implements WishComponent {
  private final DaggerWishComponent wishComponent = this;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ArtworkService> provideArtworkRemoteDataSorceProvider;

  private Provider<ArtworkRemoteDataSource> artworkRemoteDataSourceProvider;

  private Provider<ArtworkRepository> provideArtworkRepositoryProvider;

  private DaggerWishComponent(ArtworkRepositoryModule artworkRepositoryModuleParam,
      CoreComponent coreComponentParam) {

    initialize(artworkRepositoryModuleParam, coreComponentParam);
  }

  public static WishComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new WishViewModel on every call, while the repository passed in is the one instance
   * cached by provideArtworkRepositoryProvider.
   */
  private WishViewModel wishViewModel() {
    return new WishViewModel(provideArtworkRepositoryProvider.get());
  }

  /**
   * Each line reads a provider field assigned on an earlier line, so the order must stay as it is;
   * moving a line up would hand a null provider to a factory.
   */
  private void initialize(final ArtworkRepositoryModule artworkRepositoryModuleParam,
      final CoreComponent coreComponentParam) {
    this.provideRetrofitProvider = new com_soltevik_android_core_dagger_CoreComponent_provideRetrofit(coreComponentParam);
    // DoubleCheck.provider keeps the first ArtworkService it gets for the life of this component,
    // so Retrofit is asked for only on that first call.
    this.provideArtworkRemoteDataSorceProvider = DoubleCheck.provider(ArtworkRepositoryModule_ProvideArtworkRemoteDataSorceFactory.create(artworkRepositoryModuleParam, provideRetrofitProvider));
    // Not cached, so each get builds a new data source; the cached repository provider below is
    // the only reader here, so it is built once.
    this.artworkRemoteDataSourceProvider = ArtworkRemoteDataSource_Factory.create(provideArtworkRemoteDataSorceProvider);
    this.provideArtworkRepositoryProvider = DoubleCheck.provider(ArtworkRepositoryModule_ProvideArtworkRepositoryFactory.create(artworkRepositoryModuleParam, artworkRemoteDataSourceProvider));
  }

  @Override
  public void inject(WishActivity wishActivity) {
    injectWishActivity(wishActivity);
  }

  /**
   * Sets the view model through the static injector method, calling wishViewModel() directly
   * rather than going through a provider.
   */
  private WishActivity injectWishActivity(WishActivity instance) {
    WishActivity_MembersInjector.injectWishViewModel(instance, wishViewModel());
    return instance;
  }

  private static final class Builder implements WishComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      // checkNotNull throws a NullPointerException right away, so a null core component fails here
      // rather than later in build.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public WishComponent build() {
      // Throws IllegalStateException if coreComponent was never set, before any provider is
      // created.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerWishComponent(new ArtworkRepositoryModule(), coreComponent);
    }
  }

  /**
   * Adapts the CoreComponent's provideRetrofit method to a Provider so it can be passed to the
   * module factory.
   */
  private static final class com_soltevik_android_core_dagger_CoreComponent_provideRetrofit implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    com_soltevik_android_core_dagger_CoreComponent_provideRetrofit(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit from the core component causes a NullPointerException here, so null never
      // reaches the ArtworkService factory.
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }
}
