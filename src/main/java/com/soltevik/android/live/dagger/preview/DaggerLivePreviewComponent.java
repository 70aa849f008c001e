/*
 * Builds the object graph for the live preview screen and injects it into a LivePreviewActivity.
 * The Builder takes a CoreComponent and a LivePreviewModule, adds a new LiveRepositoryModule, and
 * the constructor wires all providers once in initialize: Retrofit from the core component feeds
 * the live and anchor services, each service feeds a remote source, and both sources feed the
 * repository. On inject, a view model is built through a factory backed by that repository and
 * handed to the activity along with the streaming manager, profile and camera setting from the
 * module. Only the two services and the repository are cached per component instance.
 */
package com.soltevik.android.live.dagger.preview;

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
import com.soltevik.android.live.ui.activity.LivePreviewActivity;
import com.soltevik.android.live.ui.activity.LivePreviewActivity_MembersInjector;
import com.soltevik.android.live.ui.vm.LivePreviewViewModel;
import com.soltevik.android.live.ui.vm.factory.LivePreviewViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLivePreviewComponent implements LivePreviewComponent {
  private final DaggerLivePreviewComponent livePreviewComponent = this;

  private Provider<AnchorService> provideAnchorServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LiveService> provideLiveServiceProvider;

  private Provider<LiveRemoteDataSource> liveRemoteDataSourceProvider;

  private Provider<AnchorRemoteSource> anchorRemoteSourceProvider;

  private Provider<LiveRepository> provideLiveRepositoryProvider;

  /**
   * Kept so the per-injection methods can still call the module's provider methods after
   * construction.
   */
  private final LivePreviewModule livePreviewModule;

  private DaggerLivePreviewComponent(LivePreviewModule livePreviewModuleParam,
      LiveRepositoryModule liveRepositoryModuleParam, CoreComponent coreComponentParam) {
    this.livePreviewModule = livePreviewModuleParam;
    initialize(livePreviewModuleParam, liveRepositoryModuleParam, coreComponentParam);
  }

  public static LivePreviewComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Takes the repository from its DoubleCheck provider, so every factory built by this component
   * shares one LiveRepository; a null factory from the module throws in checkNotNullFromProvides.
   */
  private LivePreviewViewModelFactory livePreviewViewModelFactory() {
    return LivePreviewModule_ProvideFactoryFactory.provideFactory(livePreviewModule, provideLiveRepositoryProvider.get());
  }

  /**
   * Nothing is cached here: each call builds a new factory and asks the module for a view model,
   * so any reuse across calls depends on the module.
   */
  private LivePreviewViewModel livePreviewViewModel() {
    return LivePreviewModule_ProvideViewModelFactory.provideViewModel(livePreviewModule, livePreviewViewModelFactory());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LivePreviewModule livePreviewModuleParam,
      final LiveRepositoryModule liveRepositoryModuleParam, final CoreComponent coreComponentParam) {
    // Order matters: each provider is built from fields assigned on earlier lines. Retrofit must
    // exist before the services, the services before the remote sources, and the sources before
    // the repository, otherwise a null provider would be captured.
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    // DoubleCheck makes the live service lazy and single per component. Retrofit is fetched from
    // the core component only when the service is first needed.
    this.provideLiveServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
    // Not wrapped in DoubleCheck, so this component does not cache the remote source itself. Its
    // one reader is the repository provider below, which is cached.
    this.liveRemoteDataSourceProvider = LiveRemoteDataSource_Factory.create(provideLiveServiceProvider);
    this.provideAnchorServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideAnchorServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
    this.anchorRemoteSourceProvider = AnchorRemoteSource_Factory.create(provideAnchorServiceProvider);
    // Because the repository is cached, the remote source providers are asked at most once each
    // per component, on the first repository request.
    this.provideLiveRepositoryProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveRepositoryFactory.create(liveRepositoryModuleParam, liveRemoteDataSourceProvider, anchorRemoteSourceProvider));
  }

  @Override
  public void inject(LivePreviewActivity livePreviewActivity) {
    injectLivePreviewActivity(livePreviewActivity);
  }

  /**
   * Every call builds a new view model and asks the module again for the streaming manager,
   * profile and camera setting. Injecting twice therefore hands the activity fresh objects.
   */
  private LivePreviewActivity injectLivePreviewActivity(LivePreviewActivity instance) {
    LivePreviewActivity_MembersInjector.injectViewModel(instance, livePreviewViewModel());
    LivePreviewActivity_MembersInjector.injectMediaStreamingManager(instance, LivePreviewModule_ProvideMediaStreamingManagerFactory.provideMediaStreamingManager(livePreviewModule));
    LivePreviewActivity_MembersInjector.injectStreamingProfile(instance, LivePreviewModule_ProvideProfileFactory.provideProfile(livePreviewModule));
    LivePreviewActivity_MembersInjector.injectCameraStreamingSetting(instance, LivePreviewModule_ProvideCameraStreamingSettingFactory.provideCameraStreamingSetting(livePreviewModule));
    return instance;
  }

  /**
   * Defers to the core component on every get and throws if it returns null; caching is left to
   * the DoubleCheck service providers that read it.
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
   * Both setters reject null at once, and build throws if either was never called. The
   * LiveRepositoryModule cannot be supplied and is always created with its no-argument
   * constructor.
   */
  private static final class Builder implements LivePreviewComponent.Builder {
    private LivePreviewModule livePreviewModule;

    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder livePreviewModule(LivePreviewModule livePreviewModule) {
      this.livePreviewModule = Preconditions.checkNotNull(livePreviewModule);
      return this;
    }

    @Override
    public LivePreviewComponent build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(livePreviewModule, LivePreviewModule.class);
      return new DaggerLivePreviewComponent(livePreviewModule, new LiveRepositoryModule(), coreComponent);
    }
  }
}
