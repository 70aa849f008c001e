/*
 * Wires the collection screen. builder takes a CoreComponent, and build makes the component with a
 * new AppViewRepositoryModule. initialize chains the providers from Retrofit to AppViewService,
 * then to AppViewRemoteDataSource, then to AppViewRepository. inject gives a CollectionFragment a
 * fresh CollectionViewModel built on that repository. Since the service and repository providers
 * are wrapped in DoubleCheck, each of them is created at most once per component instance and is
 * shared by every injection.
 */
package com.soltevik.android.ui.dagger;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.appview.AppViewRepositoryModule;
import com.soltevik.android.core.dagger.appview.AppViewRepositoryModule_ProvideAppViewDataSourceFactory;
import com.soltevik.android.core.dagger.appview.AppViewRepositoryModule_ProvideAppViewResponsitoryFactory;
import com.soltevik.android.core.data.service.AppViewService;
import com.soltevik.android.core.feature.appview.AppViewRemoteDataSource;
import com.soltevik.android.core.feature.appview.AppViewRemoteDataSource_Factory;
import com.soltevik.android.core.feature.appview.AppViewRepository;
import com.soltevik.android.ui.fragment.CollectionFragment;
import com.soltevik.android.ui.fragment.CollectionFragment_MembersInjector;
import com.soltevik.android.ui.vm.CollectionViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCollectionComponent implements CollectionComponent {
  private final DaggerCollectionComponent collectionComponent = this;

  // Fetches Retrofit from the CoreComponent on each get; nothing is cached at this level.
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AppViewService> provideAppViewDataSourceProvider;

  private Provider<AppViewRemoteDataSource> appViewRemoteDataSourceProvider;

  private Provider<AppViewRepository> provideAppViewResponsitoryProvider;

  private DaggerCollectionComponent(AppViewRepositoryModule appViewRepositoryModuleParam,
      CoreComponent coreComponentParam) {

    initialize(appViewRepositoryModuleParam, coreComponentParam);

  }

  public static CollectionComponent.Builder builder() {
    return new Builder();
  }

  // A new view model is made on each call, but every one gets the same repository instance of this
  // component.
  private CollectionViewModel collectionViewModel() {
    return new CollectionViewModel(provideAppViewResponsitoryProvider.get());
  }

  // The order matters: each factory receives providers assigned on earlier lines, and moving a
  // line up would hand it a provider that is still null.
  @SuppressWarnings("unchecked")
  private void initialize(final AppViewRepositoryModule appViewRepositoryModuleParam,
      final CoreComponent coreComponentParam) {
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    this.provideAppViewDataSourceProvider = DoubleCheck.provider(AppViewRepositoryModule_ProvideAppViewDataSourceFactory.create(appViewRepositoryModuleParam, provideRetrofitProvider));
    this.appViewRemoteDataSourceProvider = AppViewRemoteDataSource_Factory.create(provideAppViewDataSourceProvider);
    this.provideAppViewResponsitoryProvider = DoubleCheck.provider(AppViewRepositoryModule_ProvideAppViewResponsitoryFactory.create(appViewRepositoryModuleParam, appViewRemoteDataSourceProvider));
  }

  @Override
  public void inject(CollectionFragment fragment) {
    injectCollectionFragment(fragment);
  }

  private CollectionFragment injectCollectionFragment(CollectionFragment instance) {
    CollectionFragment_MembersInjector.injectViewModel(instance, collectionViewModel());
    return instance;
  }

  private static final class Builder implements CollectionComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent component) {
      // Fails at once with a NullPointerException on a null component, not later at build time.
      this.coreComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public CollectionComponent build() {
      // Throws IllegalStateException if coreComponent was never set.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerCollectionComponent(new AppViewRepositoryModule(), coreComponent);
    }
  }

  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    RetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // Throws NullPointerException if the CoreComponent returns null, instead of passing null
      // into the service factory.
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }
}
