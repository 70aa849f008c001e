/*
 * Wires the space list screen: build() turns a CoreComponent into a component whose inject() gives
 * a SpaceListFragment a new SpaceListViewModel. The view model sits on the ArtHomeRepository chain
 * set up once in initialize, where Retrofit is taken from the core component, wrapped into a
 * cached ArtHomeService, passed to a data source and then to a cached repository. Only the core
 * component must be supplied; the repository module is created inside build().
 */
package com.soltevik.android.homeart.dagger.space;

import com.soltevik.android.core.dagger.ArtHomeRepositoryModule;
import com.soltevik.android.core.dagger.ArtHomeRepositoryModule_ProvideArtHomeRepositoryFactory;
import com.soltevik.android.core.dagger.ArtHomeRepositoryModule_ProvideArtHomeServiceFactory;
import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.data.service.ArtHomeService;
import com.soltevik.android.core.feature.arthome.ArtHomeDataSource;
import com.soltevik.android.core.feature.arthome.ArtHomeDataSource_Factory;
import com.soltevik.android.core.feature.arthome.ArtHomeRepository;
import com.soltevik.android.homeart.ui.fragment.SpaceListFragment;
import com.soltevik.android.homeart.ui.fragment.SpaceListFragment_MembersInjector;
import com.soltevik.android.homeart.ui.viewmodel.SpaceListViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSpaceListComponent implements SpaceListComponent {
  private final DaggerSpaceListComponent spaceListComponent = this;

  private Provider<ArtHomeService> provideArtHomeServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ArtHomeDataSource> artHomeDataSourceProvider;

  /**
   * Cached per component instance, so every view model injected by this component shares one
   * repository and, through it, one data source and service.
   */
  private Provider<ArtHomeRepository> provideArtHomeRepositoryProvider;

  private DaggerSpaceListComponent(ArtHomeRepositoryModule artHomeRepositoryModuleParam,
      CoreComponent coreComponentParam) {
    initialize(artHomeRepositoryModuleParam, coreComponentParam);
  }

  public static SpaceListComponent.Builder builder() {
    return new DaggerSpaceListComponent.Builder();
  }

  private SpaceListViewModel spaceListViewModel() {
    // A new view model on every call; only its repository is shared.
    return new SpaceListViewModel(provideArtHomeRepositoryProvider.get());
  }

  private void initialize(final ArtHomeRepositoryModule artHomeRepositoryModuleParam,
      final CoreComponent coreComponentParam) {
    // Order is required: each later line captures the provider assigned just before it, and a
    // reordered line would hand null to a factory.
    this.provideRetrofitProvider = new CoreComponentRetrofitProvider(coreComponentParam);
    this.provideArtHomeServiceProvider = DoubleCheck.provider(ArtHomeRepositoryModule_ProvideArtHomeServiceFactory.create(artHomeRepositoryModuleParam, provideRetrofitProvider));
    this.artHomeDataSourceProvider = ArtHomeDataSource_Factory.create(provideArtHomeServiceProvider);
    this.provideArtHomeRepositoryProvider = DoubleCheck.provider(ArtHomeRepositoryModule_ProvideArtHomeRepositoryFactory.create(artHomeRepositoryModuleParam, artHomeDataSourceProvider));
  }

  @Override
  public void inject(SpaceListFragment target) {
    injectSpaceListFragment(target);
  }

  private SpaceListFragment injectSpaceListFragment(SpaceListFragment instance) {
    // Re-injecting the same fragment overwrites its field with a fresh view model.
    SpaceListFragment_MembersInjector.injectViewModel(instance, spaceListViewModel());
    return instance;
  }

  private static final class Builder implements SpaceListComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public DaggerSpaceListComponent.Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public SpaceListComponent build() {
      // Throws IllegalStateException if coreComponent(...) was not called first; a null argument
      // was already refused with NullPointerException in the setter.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerSpaceListComponent(new ArtHomeRepositoryModule(), coreComponent);
    }
  }

  private static final class CoreComponentRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    CoreComponentRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // Re-fetches Retrofit from the core component on every call; the DoubleCheck around the
      // service provider is what limits this to once per component.
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }
}
