/*
 * Builds the object graph that gives a LiveListActivity a view model holding both a LiveRepository
 * and a LoginRepository. The constructor wires the providers once, and inject then builds a new
 * view model whose repositories come from DoubleCheck providers, so each repository is created
 * once per component on first use and reused. The live chain runs from Retrofit through the live
 * and anchor services and their remote sources. The login chain combines the local user store, a
 * remote source built from the auth token store, token service and user service, the WeChat
 * manager and a database data source. Small provider classes forward to the CoreComponent for
 * objects this component does not build itself.
 */
package com.soltevik.android.live.dagger.list;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.live.LiveRepositoryModule;
import com.soltevik.android.core.dagger.live.LiveRepositoryModule_ProvideAnchorServiceFactory;
import com.soltevik.android.core.dagger.live.LiveRepositoryModule_ProvideLiveRepositoryFactory;
import com.soltevik.android.core.dagger.live.LiveRepositoryModule_ProvideLiveServiceFactory;
import com.soltevik.android.core.dagger.login.LoginRepositoryModule;
import com.soltevik.android.core.dagger.login.LoginRepositoryModule_ProvideLoginRepositoryFactory;
import com.soltevik.android.core.dagger.login.LoginRepositoryModule_ProvideTokenServiceFactory;
import com.soltevik.android.core.data.database.DatabaseDataSource;
import com.soltevik.android.core.data.database.DatabaseDataSource_Factory;
import com.soltevik.android.core.data.database.SoltevikDatabase;
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource;
import com.soltevik.android.core.data.prefs.LoginLocalDataSource;
import com.soltevik.android.core.data.service.AnchorService;
import com.soltevik.android.core.data.service.LiveService;
import com.soltevik.android.core.data.service.TokenService;
import com.soltevik.android.core.data.service.UserService;
import com.soltevik.android.core.feature.live.AnchorRemoteSource;
import com.soltevik.android.core.feature.live.AnchorRemoteSource_Factory;
import com.soltevik.android.core.feature.live.LiveRemoteDataSource;
import com.soltevik.android.core.feature.live.LiveRemoteDataSource_Factory;
import com.soltevik.android.core.feature.live.LiveRepository;
import com.soltevik.android.core.feature.token.data.LoginRemoteDataSource;
import com.soltevik.android.core.feature.token.data.LoginRemoteDataSource_Factory;
import com.soltevik.android.core.feature.token.data.LoginRepository;
import com.soltevik.android.core.wechat.WeChatManager;
import com.soltevik.android.live.ui.activity.LiveListActivity;
import com.soltevik.android.live.ui.activity.LiveListActivity_MembersInjector;
import com.soltevik.android.live.ui.vm.LiveListViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLiveListComponent implements LiveListComponent {
  private final DaggerLiveListComponent liveListComponent = this;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LiveService> provideLiveServiceProvider;

  private Provider<LiveRemoteDataSource> liveRemoteDataSourceProvider;

  private Provider<AnchorService> provideAnchorServiceProvider;

  private Provider<AnchorRemoteSource> anchorRemoteSourceProvider;

  private Provider<LiveRepository> provideLiveRepositoryProvider;

  private Provider<LoginLocalDataSource> provideLocalUserProvider;

  private Provider<AuthTokenLocalDataSource> provideAuthTokenProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private Provider<WeChatManager> providerWeChatManagerProvider;

  private Provider<SoltevikDatabase> provideDatabaseProvider;

  private Provider<DatabaseDataSource> databaseDataSourceProvider;

  // Scoped once per component; the inputs wired below are fetched only when it is first built.
  private Provider<LoginRepository> provideLoginRepositoryProvider;

  private DaggerLiveListComponent(LiveRepositoryModule liveRepositoryModuleParam,
      LoginRepositoryModule loginRepositoryModuleParam, CoreComponent coreComponentParam) {

    initialize(liveRepositoryModuleParam, loginRepositoryModuleParam, coreComponentParam);

  }

  public static LiveListComponent.Builder builder() {
    return new Builder();
  }

  // Each call builds a new view model. The first call also triggers construction of both
  // repositories and, through them, every service and data source they depend on.
  private LiveListViewModel liveListViewModel() {
    return new LiveListViewModel(provideLiveRepositoryProvider.get(), provideLoginRepositoryProvider.get());
  }

  // Providers must be assigned in this order because each create call captures the current value
  // of the fields it is passed. A field read before its assignment would still be null.
  @SuppressWarnings("unchecked")
  private void initialize(final LiveRepositoryModule liveRepositoryModuleParam,
      final LoginRepositoryModule loginRepositoryModuleParam,
      final CoreComponent coreComponentParam) {

    // Shared by the live service, anchor service and token service factories. All three service
    // providers are DoubleCheck-wrapped, so Retrofit is requested from the CoreComponent at most
    // three times.
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    this.provideLiveServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
    this.liveRemoteDataSourceProvider = LiveRemoteDataSource_Factory.create(provideLiveServiceProvider);
    this.provideAnchorServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideAnchorServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
    this.anchorRemoteSourceProvider = AnchorRemoteSource_Factory.create(provideAnchorServiceProvider);
    this.provideLiveRepositoryProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveRepositoryFactory.create(liveRepositoryModuleParam, liveRemoteDataSourceProvider, anchorRemoteSourceProvider));
    // The local user, auth token, user service, WeChat and database providers are thin adapters
    // with no caching here, so whether they return one instance depends on the CoreComponent.
    this.provideLocalUserProvider = new LocalUserProvider(coreComponentParam);
    this.provideAuthTokenProvider = new AuthTokenProvider(coreComponentParam);
    this.provideTokenServiceProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideTokenServiceFactory.create(loginRepositoryModuleParam, provideRetrofitProvider));
    this.provideUserServiceProvider = new UserServiceProvider(coreComponentParam);
    // Not wrapped in DoubleCheck, so each get builds a new LoginRemoteDataSource. It is passed
    // only to the scoped login repository factory, so one is built per component.
    this.loginRemoteDataSourceProvider = LoginRemoteDataSource_Factory.create(provideAuthTokenProvider, provideTokenServiceProvider, provideUserServiceProvider);
    this.providerWeChatManagerProvider = new WeChatManagerProvider(coreComponentParam);
    this.provideDatabaseProvider = new DatabaseProvider(coreComponentParam);
    // Wraps the database from the CoreComponent. Like the remote source, it is unscoped and
    // reached only through the scoped login repository.
    this.databaseDataSourceProvider = DatabaseDataSource_Factory.create(provideDatabaseProvider);
    this.provideLoginRepositoryProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideLoginRepositoryFactory.create(loginRepositoryModuleParam, provideLocalUserProvider, loginRemoteDataSourceProvider, providerWeChatManagerProvider, databaseDataSourceProvider));
  }

  // Delegates to the private injector; the returned activity is dropped because this interface
  // method is void.
  @Override
  public void inject(LiveListActivity liveListActivity) {
    injectLiveListActivity(liveListActivity);
  }

  // Sets the activity's view model through the members injector; no other member of the activity
  // is injected here.
  private LiveListActivity injectLiveListActivity(LiveListActivity instance) {
    LiveListActivity_MembersInjector.injectViewModel(instance, liveListViewModel());
    return instance;
  }

  // Requires a CoreComponent: passing null throws at once, and build throws if it was never set.
  // Build creates both repository modules fresh, so no two components share a module instance.
  private static final class Builder implements LiveListComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public LiveListComponent build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerLiveListComponent(new LiveRepositoryModule(), new LoginRepositoryModule(), coreComponent);
    }
  }

  // Each get asks the CoreComponent again and throws if it returns null, rather than passing null
  // into a factory.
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

  // Forwards to provideLocalUser on every get with the same null check. It is read once, when the
  // login repository is built.
  private static final class LocalUserProvider implements Provider<LoginLocalDataSource> {
    private final CoreComponent coreComponent;

    LocalUserProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LoginLocalDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideLocalUser());
    }
  }

  // Forwards to provideAuthToken; only the login remote data source factory reads it.
  private static final class AuthTokenProvider implements Provider<AuthTokenLocalDataSource> {
    private final CoreComponent coreComponent;

    AuthTokenProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AuthTokenLocalDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideAuthToken());
    }
  }

  // Forwards to provideUserService; only the login remote data source factory reads it.
  private static final class UserServiceProvider implements Provider<UserService> {
    private final CoreComponent coreComponent;

    UserServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideUserService());
    }
  }

  // Forwards to providerWeChatManager on the CoreComponent; it is read once, when the login
  // repository is built.
  private static final class WeChatManagerProvider implements Provider<WeChatManager> {
    private final CoreComponent coreComponent;

    WeChatManagerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public WeChatManager get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.providerWeChatManager());
    }
  }

  // Forwards to provideDatabase; its only reader is the database data source factory.
  private static final class DatabaseProvider implements Provider<SoltevikDatabase> {
    private final CoreComponent coreComponent;

    DatabaseProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public SoltevikDatabase get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideDatabase());
    }
  }
}
