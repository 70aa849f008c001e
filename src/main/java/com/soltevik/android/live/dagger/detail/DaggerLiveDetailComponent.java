/*
 * Builds the object graph for the live detail screen and injects a LiveDetailViewModel into a
 * LiveDetailActivity. The builder checks that a CoreComponent and a LiveDetailModule were set,
 * then creates fresh repository modules. The constructor stores the detail module and runs
 * initialize once, which wires providers in dependency order. Services and both repositories are
 * wrapped in DoubleCheck, so each is made at most once per component. Data sources and objects
 * taken from CoreComponent are fetched anew on every get(). Each inject call builds a new factory
 * and view model from the shared repositories.
 */
package com.soltevik.android.live.dagger.detail;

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
import com.soltevik.android.live.ui.activity.LiveDetailActivity;
import com.soltevik.android.live.ui.activity.LiveDetailActivity_MembersInjector;
import com.soltevik.android.live.ui.vm.LiveDetailViewModel;
import com.soltevik.android.live.ui.vm.factory.LiveDetailViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLiveDetailComponent implements LiveDetailComponent {
  private final LiveDetailModule liveDetailModule;

  private final DaggerLiveDetailComponent liveDetailComponent = this;

  /**
   * Provider fields are assigned only in initialize, so they stay null until the constructor has
   * run it.
   */
  private Provider<LiveService> provideLiveServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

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

  private Provider<LoginRepository> provideLoginRepositoryProvider;

  private DaggerLiveDetailComponent(LiveRepositoryModule liveRepositoryModuleParam,
      LiveDetailModule liveDetailModuleParam, LoginRepositoryModule loginRepositoryModuleParam,
      CoreComponent coreComponentParam) {
    // The detail module is kept because every injection needs it again. The other modules are used
    // only while initialize wires providers.
    this.liveDetailModule = liveDetailModuleParam;
    initialize(liveRepositoryModuleParam, liveDetailModuleParam, loginRepositoryModuleParam, coreComponentParam);

  }

  public static LiveDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both repositories come from DoubleCheck providers, so repeated injections share one
   * LiveRepository and one LoginRepository. The module still returns a new factory, and a null
   * factory throws.
   */
  private LiveDetailViewModelFactory liveDetailViewModelFactory() {
    return LiveDetailModule_ProvideFactoryFactory.provideFactory(liveDetailModule, provideLiveRepositoryProvider.get(), provideLoginRepositoryProvider.get());
  }

  /**
   * Builds a new factory on every call and passes it to the module. Nothing here is cached, so two
   * injections get separately provided view models unless the module returns a shared one.
   */
  private LiveDetailViewModel liveDetailViewModel() {
    return LiveDetailModule_ProvideViewModelFactory.provideViewModel(liveDetailModule, liveDetailViewModelFactory());
  }

  /**
   * Each provider is built from providers assigned above it. Moving a line above its dependencies
   * would pass a still-null field into a create call. For example, the Retrofit provider comes
   * first because the live, anchor and token service providers all take it.
   */
  private void initialize(final LiveRepositoryModule liveRepositoryModuleParam,
      final LiveDetailModule liveDetailModuleParam,
      final LoginRepositoryModule loginRepositoryModuleParam,
      final CoreComponent coreComponentParam) {
    // Not wrapped in DoubleCheck, so each get() asks CoreComponent again.
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    // Each service is created from Retrofit once and then reused by the remote source built from
    // it.
    this.provideLiveServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
    // Not scoped, so each get() makes a new LiveRemoteDataSource. It is used only to build the
    // DoubleCheck-wrapped live repository.
    this.liveRemoteDataSourceProvider = LiveRemoteDataSource_Factory.create(provideLiveServiceProvider);
    this.provideAnchorServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideAnchorServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
    this.anchorRemoteSourceProvider = AnchorRemoteSource_Factory.create(provideAnchorServiceProvider);
    // Combines the live and anchor remote sources into a repository created at most once per
    // component.
    this.provideLiveRepositoryProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveRepositoryFactory.create(liveRepositoryModuleParam, liveRemoteDataSourceProvider, anchorRemoteSourceProvider));
    // Local user, auth token, user service, WeChat manager and database all come from
    // CoreComponent, so their lifetime is decided there.
    this.provideLocalUserProvider = new LocalUserProvider(coreComponentParam);
    this.provideAuthTokenProvider = new AuthTokenProvider(coreComponentParam);
    this.provideTokenServiceProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideTokenServiceFactory.create(loginRepositoryModuleParam, provideRetrofitProvider));
    this.provideUserServiceProvider = new UserServiceProvider(coreComponentParam);
    // Needs the auth token source, token service and user service, all assigned above.
    this.loginRemoteDataSourceProvider = LoginRemoteDataSource_Factory.create(provideAuthTokenProvider, provideTokenServiceProvider, provideUserServiceProvider);
    this.providerWeChatManagerProvider = new WeChatManagerProvider(coreComponentParam);
    this.provideDatabaseProvider = new DatabaseProvider(coreComponentParam);
    this.databaseDataSourceProvider = DatabaseDataSource_Factory.create(provideDatabaseProvider);
    // Wired last because it depends on four providers, including the database source just above.
    this.provideLoginRepositoryProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideLoginRepositoryFactory.create(loginRepositoryModuleParam, provideLocalUserProvider, loginRemoteDataSourceProvider, providerWeChatManagerProvider, databaseDataSourceProvider));
  }

  @Override
  public void inject(LiveDetailActivity activity) {
    injectLiveDetailActivity(activity);
  }

  /**
   * Sets the view model through the members injector and returns the same activity. A null view
   * model from the module throws before assignment.
   */
  private LiveDetailActivity injectLiveDetailActivity(LiveDetailActivity instance) {
    LiveDetailActivity_MembersInjector.injectViewModel(instance, liveDetailViewModel());
    return instance;
  }

  /**
   * Collects the two required inputs. The repository modules need no configuration, so build()
   * creates them with no-argument constructors.
   */
  private static final class Builder implements LiveDetailComponent.Builder {
    private LiveDetailModule liveDetailModule;

    private CoreComponent coreComponent;

    @Override
    public Builder liveDetailModule(LiveDetailModule liveDetailModule) {
      this.liveDetailModule = Preconditions.checkNotNull(liveDetailModule);
      return this;
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public LiveDetailComponent build() {
      // CoreComponent is checked first, and a missing requirement raises IllegalStateException
      // naming the class.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(liveDetailModule, LiveDetailModule.class);
      return new DaggerLiveDetailComponent(new LiveRepositoryModule(), liveDetailModule, new LoginRepositoryModule(), coreComponent);
    }
  }

  /**
   * This class and the five below each adapt one CoreComponent getter into a Provider. They call
   * the getter on every get() and throw if it returns null.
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
