/*
 * Builds the object graph that hands a LivePlayActivity its LivePlayViewModel. The builder
 * collects a CoreComponent and a LivePlayModule, and the constructor wires Retrofit into cached
 * LiveService and AnchorService providers, then into the remote sources and one cached
 * LiveRepository. On each inject the module builds a new view-model factory from that repository
 * plus a UserRepository read from the CoreComponent, and then a new view model from that factory.
 */
package com.soltevik.android.live.dagger.play;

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
import com.soltevik.android.live.ui.activity.LivePlayActivity;
import com.soltevik.android.live.ui.activity.LivePlayActivity_MembersInjector;
import com.soltevik.android.live.ui.vm.LivePlayViewModel;
import com.soltevik.android.live.ui.vm.factory.LivePlayViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLivePlayComponent implements LivePlayComponent {
  private final DaggerLivePlayComponent livePlayComponent = this;

  /**
   * Not cached: each get asks the CoreComponent again, but only the two service factories read it,
   * each behind a DoubleCheck.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LiveService> provideLiveServiceProvider;

  private Provider<LiveRemoteDataSource> liveRemoteDataSourceProvider;

  private Provider<AnchorService> provideAnchorServiceProvider;

  /**
   * Unscoped, so each get makes a new source; it is read only by the repository factory, which
   * runs once.
   */
  private Provider<AnchorRemoteSource> anchorRemoteSourceProvider;

  /**
   * DoubleCheck makes this repository shared by every inject on this component instance.
   */
  private Provider<LiveRepository> provideLiveRepositoryProvider;

  private final LivePlayModule livePlayModule;

  /**
   * Kept beyond initialize because the UserRepository is fetched from it on every view-model build
   * rather than through a stored provider.
   */
  private final CoreComponent coreComponent;

  /**
   * Private, so instances come only from Builder.build after both required values are checked.
   */
  private DaggerLivePlayComponent(LiveRepositoryModule liveRepositoryModuleParam,
      LivePlayModule livePlayModuleParam, CoreComponent coreComponentParam) {
    this.livePlayModule = livePlayModuleParam;
    this.coreComponent = coreComponentParam;
    initialize(liveRepositoryModuleParam, livePlayModuleParam, coreComponentParam);
  }

  public static LivePlayComponent.Builder builder() {
    return new Builder();
  }

  private LivePlayViewModelFactory livePlayViewModelFactory() {
    // The live repository is the shared cached one, but the UserRepository is asked of the
    // CoreComponent on each call, and a null from it throws before the module is reached.
    return LivePlayModule_ProvideFactoryFactory.provideFactory(livePlayModule, provideLiveRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.provideUserRepository()));
  }

  private LivePlayViewModel livePlayViewModel() {
    // Not cached: two inject calls give two factories and two view models over the same live
    // repository.
    return LivePlayModule_ProvideViewModelFactory.provideViewModel(livePlayModule, livePlayViewModelFactory());
  }

  /**
   * Order matters: each create call captures the current value of the provider fields, so each
   * provider is assigned before the line that wraps it, or a factory would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final LiveRepositoryModule liveRepositoryModuleParam,
      final LivePlayModule livePlayModuleParam, final CoreComponent coreComponentParam) {
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    this.provideLiveServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
    this.liveRemoteDataSourceProvider = LiveRemoteDataSource_Factory.create(provideLiveServiceProvider);
    this.provideAnchorServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideAnchorServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
    this.anchorRemoteSourceProvider = AnchorRemoteSource_Factory.create(provideAnchorServiceProvider);
    this.provideLiveRepositoryProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveRepositoryFactory.create(liveRepositoryModuleParam, liveRemoteDataSourceProvider, anchorRemoteSourceProvider));
  }

  @Override
  public void inject(LivePlayActivity livePlayActivity) {
    // Resolves the provider chain on the first call and sets the activity's view model, which the
    // activity must not read before being injected.
    injectLivePlayActivity(livePlayActivity);
  }

  private LivePlayActivity injectLivePlayActivity(LivePlayActivity instance) {
    LivePlayActivity_MembersInjector.injectViewModel(instance, livePlayViewModel());
    return instance;
  }

  /**
   * Setters reject null at once with NullPointerException, and a repeated call keeps the last
   * value; build throws IllegalStateException naming the type if either value is missing.
   */
  private static final class Builder implements LivePlayComponent.Builder {
    private CoreComponent coreComponent;

    private LivePlayModule livePlayModule;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder liveFullModule(LivePlayModule livePlayFullModule) {
      this.livePlayModule = Preconditions.checkNotNull(livePlayFullModule);
      return this;
    }

    @Override
    public LivePlayComponent build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(livePlayModule, LivePlayModule.class);
      // A new LiveRepositoryModule is created here, since the builder has no setter for one.
      return new DaggerLivePlayComponent(new LiveRepositoryModule(), livePlayModule, coreComponent);
    }
  }

  /**
   * Fetches Retrofit from the CoreComponent on every get and throws NullPointerException on null
   * instead of passing it to the service factories.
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
}
