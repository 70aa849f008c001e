/*
 * Dagger component that builds the object graph for BrandHomeActivity from a CoreComponent and a
 * BrandHomeModule. Retrofit comes from the core component and feeds the ArtHomeService, which
 * feeds the data source and then the repository. The repository goes into the module's view model
 * factory, and inject writes that factory's view model into the activity. The builder needs both
 * inputs before build, and initialize must assign the providers in dependency order because each
 * one wraps the previous one.
 */
package com.soltevik.android.homeart.dagger.brand;

import com.soltevik.android.core.dagger.ArtHomeRepositoryModule;
import com.soltevik.android.core.dagger.ArtHomeRepositoryModule_ProvideArtHomeRepositoryFactory;
import com.soltevik.android.core.dagger.ArtHomeRepositoryModule_ProvideArtHomeServiceFactory;
import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.data.service.ArtHomeService;
import com.soltevik.android.core.feature.arthome.ArtHomeDataSource;
import com.soltevik.android.core.feature.arthome.ArtHomeDataSource_Factory;
import com.soltevik.android.core.feature.arthome.ArtHomeRepository;
import com.soltevik.android.homeart.ui.activity.BrandHomeActivity;
import com.soltevik.android.homeart.ui.activity.BrandHomeActivity_MembersInjector;
import com.soltevik.android.homeart.ui.viewmodel.BrandHomeViewModel;
import com.soltevik.android.homeart.ui.viewmodel.factory.BrandHomeViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBrandHomeComponent implements BrandHomeComponent {
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ArtHomeService> provideArtHomeServiceProvider;

  private Provider<ArtHomeDataSource> artHomeDataSourceProvider;

  /**
   * Wrapped in DoubleCheck, so the repository is created on first use and then shared by every
   * later injection through this component instance.
   */
  private Provider<ArtHomeRepository> provideArtHomeRepositoryProvider;

  private final DaggerBrandHomeComponent brandHomeComponent = this;

  private final BrandHomeModule brandHomeModule;

  private DaggerBrandHomeComponent(ArtHomeRepositoryModule artHomeRepositoryModuleParam,
      BrandHomeModule brandHomeModuleParam, CoreComponent coreComponentParam) {
    this.brandHomeModule = brandHomeModuleParam;
    initialize(artHomeRepositoryModuleParam, brandHomeModuleParam, coreComponentParam);
  }

  public static BrandHomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: every call builds a new factory around the shared repository.
   */
  private BrandHomeViewModelFactory brandHomeViewModelFactory() {
    return BrandHomeModule_ProvideFactoryFactory.provideFactory(brandHomeModule, provideArtHomeRepositoryProvider.get());
  }

  /**
   * Also uncached, so each inject call puts a fresh view model on its activity.
   */
  private BrandHomeViewModel brandHomeViewModel() {
    return BrandHomeModule_ProvideViewModelFactory.provideViewModel(brandHomeModule,
        brandHomeViewModelFactory());
  }

  private void initialize(final ArtHomeRepositoryModule artHomeRepositoryModuleParam,
      final BrandHomeModule brandHomeModuleParam, final CoreComponent coreComponentParam) {
    this.provideRetrofitProvider = new CoreComponentRetrofitProvider(coreComponentParam);
    // DoubleCheck makes the service a single instance per component, so Retrofit is requested from
    // the core component at most once along this path.
    this.provideArtHomeServiceProvider = DoubleCheck.provider(ArtHomeRepositoryModule_ProvideArtHomeServiceFactory.create(artHomeRepositoryModuleParam, provideRetrofitProvider));
    // The data source provider is not scoped, but its only consumer here is the DoubleCheck
    // repository provider, so one data source is made per component.
    this.artHomeDataSourceProvider = ArtHomeDataSource_Factory.create(provideArtHomeServiceProvider);
    this.provideArtHomeRepositoryProvider = DoubleCheck.provider(ArtHomeRepositoryModule_ProvideArtHomeRepositoryFactory.create(artHomeRepositoryModuleParam, artHomeDataSourceProvider));
  }

  @Override
  public void inject(BrandHomeActivity activity) {
    injectBrandHomeActivity(activity);
  }

  private BrandHomeActivity injectBrandHomeActivity(BrandHomeActivity instance) {
    BrandHomeActivity_MembersInjector.injectViewModel(instance, brandHomeViewModel());
    return instance;
  }

  private static final class Builder implements BrandHomeComponent.Builder {
    private CoreComponent coreComponent;

    private BrandHomeModule brandHomeModule;

    @Override
    public Builder coreComponent(CoreComponent coreComponentParam) {
      // Null arguments are rejected at once with a NullPointerException rather than at build time.
      this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
      return this;
    }

    @Override
    public Builder brandHomeModule(BrandHomeModule brandHomeModuleParam) {
      this.brandHomeModule = Preconditions.checkNotNull(brandHomeModuleParam);
      return this;
    }

    @Override
    public BrandHomeComponent build() {
      // build throws IllegalStateException if coreComponent or brandHomeModule was never set;
      // ArtHomeRepositoryModule needs no input and is created here.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(brandHomeModule, BrandHomeModule.class);
      return new DaggerBrandHomeComponent(new ArtHomeRepositoryModule(), brandHomeModule, coreComponent);
    }
  }

  /**
   * Adapts the core component's provideRetrofit to a Provider, delegating on every get and failing
   * with a NullPointerException if it returns null.
   */
  private static final class CoreComponentRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    CoreComponentRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }
}
