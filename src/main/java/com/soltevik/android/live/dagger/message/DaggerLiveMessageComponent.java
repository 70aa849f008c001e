/*
 * Builds the object graph that hands a LiveMessagesFragment its LiveMessagesViewModel. The builder
 * collects a CoreComponent and a LiveMessageModule, and the constructor wires a chain of
 * providers. Retrofit from the CoreComponent feeds a cached LiveService and a cached
 * AnchorService, those feed the two remote sources, and the sources feed one cached
 * LiveRepository. Nothing is resolved until inject runs, and each inject then asks the module for
 * a new view-model factory and view model built on that shared repository.
 */
package com.soltevik.android.live.dagger.message;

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
import com.soltevik.android.live.ui.fragment.LiveMessagesFragment;
import com.soltevik.android.live.ui.fragment.LiveMessagesFragment_MembersInjector;
import com.soltevik.android.live.ui.vm.LiveMessagesViewModel;
import com.soltevik.android.live.ui.vm.factory.LiveMessageViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLiveMessageComponent implements LiveMessageComponent {
  private final DaggerLiveMessageComponent liveMessageComponent = this;

  /**
   * Not cached: each get asks the CoreComponent again, but only the two service factories read it,
   * and each of those runs once behind its DoubleCheck.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LiveService> provideLiveServiceProvider;

  /**
   * Unscoped, so each get makes a new data source; only the repository factory reads it here, and
   * that runs once because the repository is cached.
   */
  private Provider<LiveRemoteDataSource> liveRemoteDataSourceProvider;

  private Provider<AnchorService> provideAnchorServiceProvider;

  private Provider<AnchorRemoteSource> anchorRemoteSourceProvider;

  /**
   * Wrapped in DoubleCheck, so the repository is built on the first inject and then reused by
   * every later inject on this same component instance.
   */
  private Provider<LiveRepository> provideLiveRepositoryProvider;

  /**
   * Kept because the view-model factory is built on every inject, not once in initialize.
   */
  private final LiveMessageModule liveMessageModule;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * CoreComponent or module.
   */
  private DaggerLiveMessageComponent(LiveRepositoryModule liveRepositoryModuleParam,
      LiveMessageModule liveMessageModuleParam, CoreComponent coreComponentParam) {
    this.liveMessageModule = liveMessageModuleParam;
    initialize(liveRepositoryModuleParam, liveMessageModuleParam, coreComponentParam);
  }

  public static LiveMessageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Calls the module anew on each call, passing the shared repository; a null return from the
   * module throws NullPointerException.
   */
  private LiveMessageViewModelFactory liveMessageViewModelFactory() {
    return LiveMessageModule_ProvideFactoryFactory.provideFactory(liveMessageModule, provideLiveRepositoryProvider.get());
  }

  /**
   * No caching at this level: two inject calls give two factories and two view models, but both
   * sit on the one cached repository.
   */
  private LiveMessagesViewModel liveMessagesViewModel() {
    return LiveMessageModule_ProvideViewModelFactory.provideViewModel(liveMessageModule, liveMessageViewModelFactory());
  }

  /**
   * Order matters: each create call captures the provider field as it stands at that moment, so
   * every provider must be assigned before the line that passes it on, or a factory would hold
   * null and fail on its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final LiveRepositoryModule liveRepositoryModuleParam,
      final LiveMessageModule liveMessageModuleParam, final CoreComponent coreComponentParam) {
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    // LiveService and AnchorService each get their own DoubleCheck, so each is built from Retrofit
    // on first demand and reused afterwards.
    this.provideLiveServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
    this.liveRemoteDataSourceProvider = LiveRemoteDataSource_Factory.create(provideLiveServiceProvider);
    this.provideAnchorServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideAnchorServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
    this.anchorRemoteSourceProvider = AnchorRemoteSource_Factory.create(provideAnchorServiceProvider);
    this.provideLiveRepositoryProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveRepositoryFactory.create(liveRepositoryModuleParam, liveRemoteDataSourceProvider, anchorRemoteSourceProvider));
  }

  /**
   * Resolves the whole provider chain on the first call, then sets the fragment's view model; the
   * fragment must be injected before it reads that field.
   */
  @Override
  public void inject(LiveMessagesFragment liveMessagesFragment) {
    injectLiveMessagesFragment(liveMessagesFragment);
  }

  private LiveMessagesFragment injectLiveMessagesFragment(LiveMessagesFragment instance) {
    LiveMessagesFragment_MembersInjector.injectViewModel(instance, liveMessagesViewModel());
    return instance;
  }

  /**
   * Both setters reject null at once with NullPointerException, and calling one twice keeps the
   * last value; build throws IllegalStateException naming the type if either was never set.
   */
  private static final class Builder implements LiveMessageComponent.Builder {
    private CoreComponent coreComponent;

    private LiveMessageModule liveMessageModule;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder liveMessageModule(LiveMessageModule liveMessageModule) {
      this.liveMessageModule = Preconditions.checkNotNull(liveMessageModule);
      return this;
    }

    @Override
    public LiveMessageComponent build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(liveMessageModule, LiveMessageModule.class);
      // A new LiveRepositoryModule is created here because the builder offers no setter for one.
      return new DaggerLiveMessageComponent(new LiveRepositoryModule(), liveMessageModule, coreComponent);
    }
  }

  /**
   * Adapts CoreComponent.provideRetrofit to a Provider and throws NullPointerException if the
   * CoreComponent returns null, so the service factories never receive a null Retrofit.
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
