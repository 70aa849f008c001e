/*
 * Wires the welcome screen. It builds a LoginRepository from the CoreComponent's local user store,
 * auth token store, Retrofit, user service, another manager object and database. Each dependency
 * that comes from the CoreComponent is reached through a small nested Provider. That Provider
 * forwards get to the matching CoreComponent method and rejects null. The token service and the
 * repository are wrapped in DoubleCheck, so each exists once per component. inject hands
 * WelComeActivity a new WelcomeViewModel on that shared repository.
 */
package com.soltevik.android.ui.dagger;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.SharedPreferencesModule;
import com.soltevik.android.core.dagger.login.LoginRepositoryModule;
import com.soltevik.android.core.dagger.login.LoginRepositoryModule_ProvideLoginRepositoryFactory;
import com.soltevik.android.core.dagger.login.LoginRepositoryModule_ProvideTokenServiceFactory;
import com.soltevik.android.core.data.database.DatabaseDataSource;
import com.soltevik.android.core.data.database.DatabaseDataSource_Factory;
import com.soltevik.android.core.data.database.SoltevikDatabase;
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource;
import com.soltevik.android.core.data.prefs.LoginLocalDataSource;
import com.soltevik.android.core.data.service.TokenService;
import com.soltevik.android.core.data.service.UserService;
import com.soltevik.android.core.feature.token.data.LoginRemoteDataSource;
import com.soltevik.android.core.feature.token.data.LoginRemoteDataSource_Factory;
import com.soltevik.android.core.feature.token.data.LoginRepository;
import com.soltevik.android.core.wechat.WeChatManager;
import com.soltevik.android.ui.activity.WelComeActivity;
import com.soltevik.android.ui.activity.WelComeActivity_MembersInjector;
import com.soltevik.android.ui.vm.WelcomeViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWelcomeComponent implements WelcomeComponent {
  private final DaggerWelcomeComponent welcomeComponent = this;

  // The providers backed by the CoreComponent ask it again on every get; only the
  // DoubleCheck-wrapped fields hold on to the instance they made.
  private Provider<LoginLocalDataSource> provideLocalUserProvider;

  private Provider<AuthTokenLocalDataSource> provideAuthTokenProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private Provider<WeChatManager> providerWeChatManagerProvider;

  private Provider<SoltevikDatabase> provideDatabaseProvider;

  private Provider<DatabaseDataSource> databaseDataSourceProvider;

  private Provider<LoginRepository> provideLoginRepositoryProvider;

  private DaggerWelcomeComponent(LoginRepositoryModule loginRepositoryModuleParam,
      CoreComponent coreComponentParam) {

    initialize(loginRepositoryModuleParam, coreComponentParam);

  }

  public static WelcomeComponent.Builder builder() {
    return new Builder();
  }

  // A new view model is made on each inject, and all of them share the single repository held by
  // provideLoginRepositoryProvider.
  private WelcomeViewModel welcomeViewModel() {
    return new WelcomeViewModel(provideLoginRepositoryProvider.get());
  }

  // The order matters: the token service needs Retrofit, the remote data source needs the token
  // service, and the repository needs the remote and database sources, so each line depends on
  // fields assigned above it.
  @SuppressWarnings("unchecked")
  private void initialize(final LoginRepositoryModule loginRepositoryModuleParam,
      final CoreComponent coreComponentParam) {
    this.provideLocalUserProvider = new LocalUserProvider(coreComponentParam);
    this.provideAuthTokenProvider = new AuthTokenProvider(coreComponentParam);
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    // TokenService is built from Retrofit on the first get and then reused for the life of this
    // component.
    this.provideTokenServiceProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideTokenServiceFactory.create(loginRepositoryModuleParam, provideRetrofitProvider));
    this.provideUserServiceProvider = new UserServiceProvider(coreComponentParam);
    // This factory is not memoized; it is given providers, so it reads the auth token, the token
    // service and the user service when it creates a data source.
    this.loginRemoteDataSourceProvider = LoginRemoteDataSource_Factory.create(provideAuthTokenProvider, provideTokenServiceProvider, provideUserServiceProvider);
    this.providerWeChatManagerProvider = new WeChatManagerProvider(coreComponentParam);
    this.provideDatabaseProvider = new DatabaseProvider(coreComponentParam);
    // Wraps the CoreComponent's database in a DatabaseDataSource; this is not memoized here
    // either.
    this.databaseDataSourceProvider = DatabaseDataSource_Factory.create(provideDatabaseProvider);
    // The repository takes the local user store, the remote source, the manager and the database
    // source, and DoubleCheck makes sure it is created only once.
    this.provideLoginRepositoryProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideLoginRepositoryFactory.create(loginRepositoryModuleParam, provideLocalUserProvider, loginRemoteDataSourceProvider, providerWeChatManagerProvider, databaseDataSourceProvider));
  }

  @Override
  public void inject(WelComeActivity activity) {
    injectWelComeActivity(activity);
  }

  private WelComeActivity injectWelComeActivity(WelComeActivity instance) {
    WelComeActivity_MembersInjector.injectViewModel(instance, welcomeViewModel());
    return instance;
  }

  private static final class Builder implements WelcomeComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent component) {
      // Fails at once with a NullPointerException on a null component.
      this.coreComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    @Deprecated
    public Builder sharedPreferenceModule(SharedPreferencesModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public WelcomeComponent build() {
      // Throws IllegalStateException if coreComponent was never set; a LoginRepositoryModule is
      // always created here, never passed in.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerWelcomeComponent(new LoginRepositoryModule(), coreComponent);
    }
  }

  // This provider and the ones below it each keep the CoreComponent and forward get to one of its
  // methods. checkNotNullFromComponent throws NullPointerException if that method returns null.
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
