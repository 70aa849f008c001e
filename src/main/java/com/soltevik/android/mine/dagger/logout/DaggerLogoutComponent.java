/*
 * Wires a LogoutViewModel into LogoutActivity. The view model is built from a LoginRepository, a
 * user repository taken from a CoreComponent, and an SmsRepository. Small nested providers adapt
 * core component methods so that factories can use them; each one re-queries the core component
 * and null-checks the result. initialize() builds the login chain once, with the token service and
 * login repository memoized per component. The SMS chain is assembled fresh by plain methods every
 * time a view model is built. The Builder requires a CoreComponent and supplies new module
 * instances itself.
 */
package com.soltevik.android.mine.dagger.logout;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.SharedPreferencesModule;
import com.soltevik.android.core.dagger.login.LoginRepositoryModule;
import com.soltevik.android.core.dagger.login.LoginRepositoryModule_ProvideLoginRepositoryFactory;
import com.soltevik.android.core.dagger.login.LoginRepositoryModule_ProvideTokenServiceFactory;
import com.soltevik.android.core.dagger.sms.SmsRepositoryModule;
import com.soltevik.android.core.dagger.sms.SmsRepositoryModule_ProvideSmsRepositoryFactory;
import com.soltevik.android.core.dagger.sms.SmsRepositoryModule_ProvideSmsSourceFactory;
import com.soltevik.android.core.data.database.DatabaseDataSource;
import com.soltevik.android.core.data.database.DatabaseDataSource_Factory;
import com.soltevik.android.core.data.database.SoltevikDatabase;
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource;
import com.soltevik.android.core.data.prefs.LoginLocalDataSource;
import com.soltevik.android.core.data.service.SmsService;
import com.soltevik.android.core.data.service.TokenService;
import com.soltevik.android.core.data.service.UserService;
import com.soltevik.android.core.feature.sms.SmsRemoteDataSource;
import com.soltevik.android.core.feature.sms.SmsRepository;
import com.soltevik.android.core.feature.token.data.LoginRemoteDataSource;
import com.soltevik.android.core.feature.token.data.LoginRemoteDataSource_Factory;
import com.soltevik.android.core.feature.token.data.LoginRepository;
import com.soltevik.android.core.wechat.WeChatManager;
import com.soltevik.android.mine.ui.activity.LogoutActivity;
import com.soltevik.android.mine.ui.activity.LogoutActivity_MembersInjector;
import com.soltevik.android.mine.ui.viewmodel.LogoutViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLogoutComponent implements LogoutComponent {
  private final DaggerLogoutComponent logoutComponent = this;

  // The core component is kept as a field because smsService() and logoutViewModel() call it
  // directly rather than through a provider.
  private final CoreComponent coreComponent;

  // Stored for the direct factory calls in smsService() and smsRepository(); the login module
  // needs no field because only initialize() uses it.
  private final SmsRepositoryModule smsRepositoryModule;

  private Provider<AuthTokenLocalDataSource> provideAuthTokenProvider;

  private Provider<LoginLocalDataSource> provideLocalUserProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private Provider<WeChatManager> providerWeChatManagerProvider;

  private Provider<SoltevikDatabase> provideDatabaseProvider;

  private Provider<DatabaseDataSource> databaseDataSourceProvider;

  private Provider<LoginRepository> provideLoginRepositoryProvider;

  private DaggerLogoutComponent(SmsRepositoryModule smsRepositoryModuleParam,
      LoginRepositoryModule loginRepositoryModuleParam, CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.smsRepositoryModule = smsRepositoryModuleParam;

    initialize(smsRepositoryModuleParam, loginRepositoryModuleParam, coreComponentParam);

  }

  @SuppressWarnings("deprecation")
  public static LogoutComponent.Builder builder() {
    return new Builder();
  }

  // Fetches Retrofit from the core component on every call and is not memoized, so each view model
  // gets its own SmsService.
  private SmsService smsService() {
    return SmsRepositoryModule_ProvideSmsSourceFactory.provideSmsSource(smsRepositoryModule, Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit()));
  }

  private SmsRemoteDataSource smsRemoteDataSource() {
    return new SmsRemoteDataSource(smsService());
  }

  // Builds the chain smsService() → SmsRemoteDataSource → SmsRepository anew on each call; nothing
  // in the SMS chain is shared between view models.
  private SmsRepository smsRepository() {
    return SmsRepositoryModule_ProvideSmsRepositoryFactory.provideSmsRepository(smsRepositoryModule, smsRemoteDataSource());
  }

  private LogoutViewModel logoutViewModel() {
    // Argument order is login repository, user repository, then SMS repository. Only the login
    // repository is shared across calls; the user repository is null-checked and throws
    // NullPointerException if the core component returns null.
    return new LogoutViewModel(provideLoginRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.provideUserRepository()), smsRepository());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SmsRepositoryModule smsRepositoryModuleParam,
      final LoginRepositoryModule loginRepositoryModuleParam,
      final CoreComponent coreComponentParam) {
    // Order matters: each create() call captures the provider fields it is passed, so every
    // dependency must be assigned before its consumer. For example, the line building
    // loginRemoteDataSourceProvider needs the token, auth-token and user-service providers to be
    // set first.
    this.provideLocalUserProvider = new LocalUserProvider(coreComponentParam);
    this.provideAuthTokenProvider = new AuthTokenProvider(coreComponentParam);
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    // Memoized, so at most one TokenService exists per component.
    this.provideTokenServiceProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideTokenServiceFactory.create(loginRepositoryModuleParam, provideRetrofitProvider));
    this.provideUserServiceProvider = new UserServiceProvider(coreComponentParam);
    // Unscoped: a new LoginRemoteDataSource per get(). It is only read by the memoized login
    // repository provider, so in practice it is built once.
    this.loginRemoteDataSourceProvider = LoginRemoteDataSource_Factory.create(provideAuthTokenProvider, provideTokenServiceProvider, provideUserServiceProvider);
    this.providerWeChatManagerProvider = new WeChatManagerProvider(coreComponentParam);
    this.provideDatabaseProvider = new DatabaseProvider(coreComponentParam);
    // Also unscoped, with the same once-in-practice effect through the login repository provider.
    this.databaseDataSourceProvider = DatabaseDataSource_Factory.create(provideDatabaseProvider);
    // Memoized: every LogoutViewModel built by this component receives the same LoginRepository.
    this.provideLoginRepositoryProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideLoginRepositoryFactory.create(loginRepositoryModuleParam, provideLocalUserProvider, loginRemoteDataSourceProvider, providerWeChatManagerProvider, databaseDataSourceProvider));
  }

  @Override
  public void inject(LogoutActivity logoutActivity) {
    injectLogoutActivity(logoutActivity);
  }

  private LogoutActivity injectLogoutActivity(LogoutActivity instance) {
    // Each injection creates a new view model and, with it, a new SMS chain.
    LogoutActivity_MembersInjector.injectViewModel(instance, logoutViewModel());
    return instance;
  }

  // Defers to the core component on each get(). A null result triggers NullPointerException inside
  // Preconditions.checkNotNullFromComponent. The other nested providers in this class follow the
  // same pattern.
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

  private static final class Builder implements LogoutComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * Only null-checks its argument and then discards it; the component is built the same whether
     * or not this is called.
     */
    @Deprecated
    @Override
    public Builder sharedPreferenceModule(SharedPreferencesModule sharedPreferencesModule) {
      Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    @Override
    public LogoutComponent build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // Both modules are created fresh per build(), so components never share module instances.
      return new DaggerLogoutComponent(new SmsRepositoryModule(), new LoginRepositoryModule(), coreComponent);
    }
  }
}
