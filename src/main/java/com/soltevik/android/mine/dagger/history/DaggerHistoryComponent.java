/*
 * Wires a HistoryViewModel into BrowseHistoryActivity using objects obtained from a CoreComponent.
 * build() needs a CoreComponent and creates a fresh ArtworkRepositoryModule. The constructor then
 * builds a chain of providers: Retrofit from the core component, ArtworkService,
 * ArtworkRemoteDataSource, then ArtworkRepository. inject() builds a new view model on each call,
 * but every view model from one component shares the same memoized repository.
 */
package com.soltevik.android.mine.dagger.history;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.artwork.ArtworkRepositoryModule;
import com.soltevik.android.core.dagger.artwork.ArtworkRepositoryModule_ProvideArtworkRemoteDataSorceFactory;
import com.soltevik.android.core.dagger.artwork.ArtworkRepositoryModule_ProvideArtworkRepositoryFactory;
import com.soltevik.android.core.data.service.ArtworkService;
import com.soltevik.android.core.feature.artwork.ArtworkRemoteDataSource;
import com.soltevik.android.core.feature.artwork.ArtworkRemoteDataSource_Factory;
import com.soltevik.android.core.feature.artwork.ArtworkRepository;
import com.soltevik.android.mine.ui.activity.BrowseHistoryActivity;
import com.soltevik.android.mine.ui.activity.BrowseHistoryActivity_MembersInjector;
import com.soltevik.android.mine.ui.viewmodel.HistoryViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHistoryComponent implements HistoryComponent {
  private final DaggerHistoryComponent historyComponent = this;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ArtworkService> provideArtworkRemoteDataSorceProvider;

  private Provider<ArtworkRemoteDataSource> artworkRemoteDataSourceProvider;

  private Provider<ArtworkRepository> provideArtworkRepositoryProvider;

  private DaggerHistoryComponent(ArtworkRepositoryModule artworkRepositoryModuleParam,
      CoreComponent coreComponentParam) {

    initialize(artworkRepositoryModuleParam, coreComponentParam);

  }

  public static HistoryComponent.Builder builder() {
    return new Builder();
  }

  // A new view model comes back on each call, but provideArtworkRepositoryProvider is memoized, so
  // all of them share one ArtworkRepository.
  private HistoryViewModel historyViewModel() {
    return new HistoryViewModel(provideArtworkRepositoryProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ArtworkRepositoryModule artworkRepositoryModuleParam,
      final CoreComponent coreComponentParam) {
    // The Retrofit is not cached here; each get() asks the core component again.
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    // DoubleCheck memoizes the service, so the module's factory runs at most once per component
    // instance.
    this.provideArtworkRemoteDataSorceProvider = DoubleCheck
        .provider(ArtworkRepositoryModule_ProvideArtworkRemoteDataSorceFactory
            .create(artworkRepositoryModuleParam, provideRetrofitProvider));
    // This provider is unscoped and would build a new data source on every get(). Its only caller
    // is the memoized repository provider below, so in practice it runs once.
    this.artworkRemoteDataSourceProvider = ArtworkRemoteDataSource_Factory
        .create(provideArtworkRemoteDataSorceProvider);
    // Must stay last: each create() captures the current value of the fields it is given, and
    // moving this line earlier would hand it a null provider.
    this.provideArtworkRepositoryProvider = DoubleCheck.provider(ArtworkRepositoryModule_ProvideArtworkRepositoryFactory.create(artworkRepositoryModuleParam, artworkRemoteDataSourceProvider));
  }

  @Override
  public void inject(BrowseHistoryActivity browseHistoryActivity) {
    injectBrowseHistoryActivity(browseHistoryActivity);
  }

  private BrowseHistoryActivity injectBrowseHistoryActivity(
      BrowseHistoryActivity instance) {
    BrowseHistoryActivity_MembersInjector.injectHistoryViewModel(instance, historyViewModel());
    return instance;
  }

  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    RetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // Throws NullPointerException if the core component returns null.
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }

  private static final class Builder implements HistoryComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      // A null argument fails here, at the call site, rather than later in build().
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public HistoryComponent build() {
      // Throws IllegalStateException when coreComponent(...) was never called.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerHistoryComponent(new ArtworkRepositoryModule(), coreComponent);
    }
  }
}
