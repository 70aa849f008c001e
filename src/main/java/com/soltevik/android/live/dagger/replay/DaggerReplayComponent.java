/*
 * Builds the object graph for the replay screen and injects a ReplayViewModel into a
 * ReplayActivity. The Builder takes a CoreComponent and a ReplayModule and adds a new
 * LiveRepositoryModule. The constructor wires Retrofit to the live and anchor services, the
 * services to remote sources, and the sources to a repository. The two services and the repository
 * are cached per component instance; the view model and its factory are built again on every
 * inject.
 */
package com.soltevik.android.live.dagger.replay;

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
import com.soltevik.android.live.ui.activity.ReplayActivity;
import com.soltevik.android.live.ui.activity.ReplayActivity_MembersInjector;
import com.soltevik.android.live.ui.vm.ReplayViewModel;
import com.soltevik.android.live.ui.vm.factory.ReplayViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerReplayComponent implements ReplayComponent {
  private final DaggerReplayComponent replayComponent = this;

  private Provider<AnchorService> provideAnchorServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LiveService> provideLiveServiceProvider;

  private Provider<LiveRemoteDataSource> liveRemoteDataSourceProvider;

  private Provider<AnchorRemoteSource> anchorRemoteSourceProvider;

  private Provider<LiveRepository> provideLiveRepositoryProvider;

  /**
   * Held so the view model helpers can reach the module after construction.
   */
  private final ReplayModule replayModule;

  private DaggerReplayComponent(LiveRepositoryModule liveRepositoryModuleParam,
      ReplayModule replayModuleParam, CoreComponent coreComponentParam) {
    this.replayModule = replayModuleParam;
    initialize(liveRepositoryModuleParam, replayModuleParam, coreComponentParam);
  }

  public static ReplayComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Uses the cached repository, so every replay view model factory from this component shares one
   * LiveRepository instance.
   */
  private ReplayViewModelFactory replayViewModelFactory() {
    return ReplayModule_ProvideFactoryFactory.provideFactory(replayModule, provideLiveRepositoryProvider.get());
  }

  private ReplayViewModel replayViewModel() {
    return ReplayModule_ProvideViewModelFactory.provideViewModel(replayModule, replayViewModelFactory());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LiveRepositoryModule liveRepositoryModuleParam,
      final ReplayModule replayModuleParam, final CoreComponent coreComponentParam) {
    // Providers are assigned in dependency order; moving a line above the field it reads would
    // capture null.
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    // Lazy and single per component via DoubleCheck; Retrofit is requested from the core component
    // only on the first service request.
    this.provideLiveServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
    this.liveRemoteDataSourceProvider = LiveRemoteDataSource_Factory.create(provideLiveServiceProvider);
    this.provideAnchorServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideAnchorServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
    this.anchorRemoteSourceProvider = AnchorRemoteSource_Factory.create(provideAnchorServiceProvider);
    // Caching the repository means each remote source provider is asked at most once per
    // component.
    this.provideLiveRepositoryProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveRepositoryFactory.create(liveRepositoryModuleParam, liveRemoteDataSourceProvider, anchorRemoteSourceProvider));
  }

  @Override
  public void inject(ReplayActivity replayActivity) {
    injectReplayActivity(replayActivity);
  }

  /**
   * Only the view model is injected. A second inject call builds a new factory and a new view
   * model.
   */
  private ReplayActivity injectReplayActivity(ReplayActivity instance) {
    ReplayActivity_MembersInjector.injectViewModel(instance, replayViewModel());
    return instance;
  }

  /**
   * Calls the core component on every get and throws on a null Retrofit; the cached service
   * providers keep this from running more than once per service.
   */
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

  /**
   * Setters reject null immediately, and build throws if either value was never set.
   */
  private static final class Builder implements ReplayComponent.Builder {
    private ReplayModule replayModule;

    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder replayModule(ReplayModule replayModule) {
      this.replayModule = Preconditions.checkNotNull(replayModule);
      return this;
    }

    @Override
    public ReplayComponent build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(replayModule, ReplayModule.class);
      // The constructor here takes the repository module first, unlike the preview component, so
      // arguments must stay in this order.
      return new DaggerReplayComponent(new LiveRepositoryModule(), replayModule, coreComponent);
    }
  }
}
