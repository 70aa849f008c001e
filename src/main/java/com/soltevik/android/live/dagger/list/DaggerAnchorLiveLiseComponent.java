/*
 * Builds the object graph that gives an AnchorLiveListActivity its view model. A builder takes the
 * required CoreComponent, the constructor wires a chain of providers, and inject creates a view
 * model for the activity. Retrofit comes from the CoreComponent and feeds the live and anchor
 * services. Those services feed their remote data sources, which in turn feed the LiveRepository
 * that the view model receives. The services and the repository are wrapped in DoubleCheck, so
 * each is built once per component on first use and then shared, and nothing is built until inject
 * first asks for it.
 */
package com.soltevik.android.live.dagger.list;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.live.LiveRepositoryModule;
import com.soltevik.android.core.dagger.live.LiveRepositoryModule_ProvideAnchorServiceFactory;
import com.soltevik.android.core.dagger.live.LiveRepositoryModule_ProvideLiveRepositoryFactory;
import com.soltevik.android.core.dagger.live.LiveRepositoryModule_ProvideLiveServiceFactory;
import com.soltevik.android.core.data.service.AnchorService;
import com.soltevik.android.core.data.service.LiveService;
import com.soltevik.android.core.feature.live.AnchorRemoteSource;
import com.soltevik.android.core.feature.live.AnchorRemoteSource_Factory;
import com.soltevik.android.core.feature.live.LiveRemoteDataSource;
import com.soltevik.android.core.feature.live.LiveRemoteDataSource_Factory;
import com.soltevik.android.core.feature.live.LiveRepository;
import com.soltevik.android.live.ui.activity.AnchorLiveListActivity;
import com.soltevik.android.live.ui.activity.AnchorLiveListActivity_MembersInjector;
import com.soltevik.android.live.ui.vm.AnchorLiveListViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAnchorLiveLiseComponent implements AnchorLiveLiseComponent {
  private final DaggerAnchorLiveLiseComponent anchorLiveLiseComponent = this;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LiveService> provideLiveServiceProvider;

  private Provider<LiveRemoteDataSource> liveRemoteDataSourceProvider;

  private Provider<AnchorService> provideAnchorServiceProvider;

  private Provider<AnchorRemoteSource> anchorRemoteSourceProvider;

  // Scoped with DoubleCheck, so every view model created by this component receives the same
  // LiveRepository instance.
  private Provider<LiveRepository> provideLiveRepositoryProvider;

  private DaggerAnchorLiveLiseComponent(LiveRepositoryModule liveRepositoryModuleParam,
      CoreComponent coreComponentParam) {

    initialize(liveRepositoryModuleParam, coreComponentParam);

  }

  public static AnchorLiveLiseComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new view model on each call, so two injections get two view models that share one
  // repository.
  private AnchorLiveListViewModel anchorLiveListViewModel() {
    return new AnchorLiveListViewModel(provideLiveRepositoryProvider.get());
  }

  // Assignment order matters: each create call captures the provider fields it is passed as they
  // are at that moment. Moving a line above the one that assigns its input would capture null and
  // fail on the first get.
  @SuppressWarnings("unchecked")
  private void initialize(final LiveRepositoryModule liveRepositoryModuleParam,
      final CoreComponent coreComponentParam) {

    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    this.provideLiveServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
    this.liveRemoteDataSourceProvider = LiveRemoteDataSource_Factory.create(provideLiveServiceProvider);
    this.provideAnchorServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideAnchorServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
    this.anchorRemoteSourceProvider = AnchorRemoteSource_Factory.create(provideAnchorServiceProvider);
    this.provideLiveRepositoryProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveRepositoryFactory.create(liveRepositoryModuleParam, liveRemoteDataSourceProvider, anchorRemoteSourceProvider));
  }

  @Override
  public void inject(AnchorLiveListActivity anchorLiveListActivity) {
    injectAnchorLiveListActivity(anchorLiveListActivity);
  }

  private AnchorLiveListActivity injectAnchorLiveListActivity(
      AnchorLiveListActivity instance) {
    AnchorLiveListActivity_MembersInjector.injectViewModel(instance, anchorLiveListViewModel());
    return instance;
  }

  // Only the CoreComponent is supplied from outside. Passing null to coreComponent throws at once,
  // and build throws if coreComponent was never set.
  private static final class Builder implements AnchorLiveLiseComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public AnchorLiveLiseComponent build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerAnchorLiveLiseComponent(new LiveRepositoryModule(), coreComponent);
    }
  }

  // Asks the CoreComponent on every get and throws if it returns null. Both service providers that
  // read it are DoubleCheck-wrapped, so it is reached at most twice per component.
  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    RetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }
}
