/*
 * Dagger component that injects LoginActivity with a LoginViewModel and an SmsViewModel. The
 * constructor wires providers once in initialize(). Wrapper providers pull the local user, auth
 * token, Retrofit, user service, WeChat manager and database from CoreComponent, and they feed
 * LoginRemoteDataSource, DatabaseDataSource and finally the LoginRepository. TokenService and
 * LoginRepository sit behind DoubleCheck, so each is built once per component, while the view
 * models are new on every injection. The SMS chain uses no providers and is rebuilt from
 * CoreComponent's Retrofit on each call.
 */
package com.soltevik.android.login.dagger.login;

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
import com.soltevik.android.login.ui.activity.LoginActivity;
import com.soltevik.android.login.ui.activity.LoginActivity_MembersInjector;
import com.soltevik.android.login.ui.viewmodel.LoginViewModel;
import com.soltevik.android.login.ui.viewmodel.SmsViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Kept as a field because smsService and smsRepository build the SMS chain on demand. The login
   * chain, by contrast, lives in the provider fields below.
   */
  private final SmsRepositoryModule smsRepositoryModule;

  private final CoreComponent coreComponent;

  private final DaggerLoginComponent loginComponent = this;

  /**
   * The provider fields are assigned only in initialize() during construction and only read
   * afterward.
   */
  private Provider<LoginLocalDataSource> provideLocalUserProvider;

  private Provider<AuthTokenLocalDataSource> provideAuthTokenProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private Provider<WeChatManager> providerWeChatManagerProvider;

  private Provider<SoltevikDatabase> provideDatabaseProvider;

  private Provider<DatabaseDataSource> databaseDataSourceProvider;

  /**
   * Wrapped in DoubleCheck, so every LoginViewModel this component makes shares one
   * LoginRepository.
   */
  private Provider<LoginRepository> provideLoginRepositoryProvider;

  private DaggerLoginComponent(
      LoginRepositoryModule loginRepositoryModuleParam,
      SmsRepositoryModule smsRepositoryModuleParam,
      CoreComponent coreComponentParam,
      LoginActivity loginActivityParam) {
    this.smsRepositoryModule = smsRepositoryModuleParam;
    this.coreComponent = coreComponentParam;
    // initialize must run here so every provider field is set before inject can be called.
    initialize(loginRepositoryModuleParam, smsRepositoryModuleParam, coreComponentParam, loginActivityParam);
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  private LoginViewModel loginViewModel() {
    // Reuses the single cached repository but builds a new view model on each call.
    return new LoginViewModel(provideLoginRepositoryProvider.get());
  }

  private SmsService smsService() {
    // Fetches Retrofit from CoreComponent directly rather than through provideRetrofitProvider,
    // and throws here if it is null.
    return SmsRepositoryModule_ProvideSmsSourceFactory.provideSmsSource(
        smsRepositoryModule, Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit()));
  }

  private SmsRemoteDataSource smsRemoteDataSource() {
    return new SmsRemoteDataSource(smsService());
  }

  private SmsRepository smsRepository() {
    return SmsRepositoryModule_ProvideSmsRepositoryFactory.provideSmsRepository(
        smsRepositoryModule, smsRemoteDataSource());
  }

  private SmsViewModel smsViewModel() {
    return new SmsViewModel(smsRepository());
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final LoginRepositoryModule loginRepositoryModuleParam,
      final SmsRepositoryModule smsRepositoryModuleParam,
      final CoreComponent coreComponentParam, final LoginActivity loginActivityParam) {

    // Order matters: each provider is created before the factories that take it, because create
    // calls keep the provider references they are given. A field still null at that point would be
    // captured as null.
    LocalUserProvider localUserProvider = new LocalUserProvider(coreComponentParam);
    this.provideLocalUserProvider = localUserProvider;
    AuthTokenProvider authTokenProvider = new AuthTokenProvider(coreComponentParam);
    this.provideAuthTokenProvider = authTokenProvider;
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    // DoubleCheck memoizes the factory, so the first get() builds the TokenService and later calls
    // return that same instance.
    this.provideTokenServiceProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideTokenServiceFactory.create(loginRepositoryModuleParam, provideRetrofitProvider));
    UserServiceProvider userServiceProvider = new UserServiceProvider(coreComponentParam);
    this.provideUserServiceProvider = userServiceProvider;
    // Not wrapped in DoubleCheck, so each get() on this provider makes a new
    // LoginRemoteDataSource.
    LoginRemoteDataSource_Factory loginRemoteDataSourceProvider = LoginRemoteDataSource_Factory.create(provideAuthTokenProvider, provideTokenServiceProvider, provideUserServiceProvider);
    this.loginRemoteDataSourceProvider = loginRemoteDataSourceProvider;
    WeChatManagerProvider weChatManagerProvider = new WeChatManagerProvider(coreComponentParam);
    this.providerWeChatManagerProvider = weChatManagerProvider;
    DatabaseProvider databaseProvider = new DatabaseProvider(coreComponentParam);
    this.provideDatabaseProvider = databaseProvider;
    // Also unscoped, so each get() makes a new DatabaseDataSource from the database CoreComponent
    // supplies.
    DatabaseDataSource_Factory databaseDataSourceProvider = DatabaseDataSource_Factory.create(provideDatabaseProvider);
    this.databaseDataSourceProvider = databaseDataSourceProvider;
    // Only providers are passed here, so no repository is built until the first get(), which
    // happens when loginViewModel() first runs.
    this.provideLoginRepositoryProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideLoginRepositoryFactory.create(loginRepositoryModuleParam, provideLocalUserProvider, loginRemoteDataSourceProvider, providerWeChatManagerProvider, databaseDataSourceProvider));
  }

  @Override
  public void inject(LoginActivity target) {
    injectLoginActivity(target);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The login view model is injected before the SMS one, and both are new objects on every
    // inject call.
    LoginActivity_MembersInjector.injectLoginViewModel(instance, loginViewModel());
    LoginActivity_MembersInjector.injectSmsViewModel(instance, smsViewModel());
    return instance;
  }

  private static final class Builder implements LoginComponent.Builder {
    private CoreComponent coreComponent;

    private LoginActivity loginActivity;

    /**
     * A non-null module is required but not stored, so passing it has no effect on what build()
     * creates.
     */
    @Deprecated
    @Override
    public Builder sharedPreferenceModule(SharedPreferencesModule sharedPreferencesModuleParam) {
      Preconditions.checkNotNull(sharedPreferencesModuleParam);
      return this;
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponentParam) {
      this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
      return this;
    }

    @Override
    public Builder loginActivity(LoginActivity loginActivityParam) {
      this.loginActivity = Preconditions.checkNotNull(loginActivityParam);
      return this;
    }

    @Override
    public LoginComponent build() {
      // Both coreComponent() and loginActivity() must be called before build(); otherwise an
      // IllegalStateException names the missing type.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(loginActivity, LoginActivity.class);
      return new DaggerLoginComponent(new LoginRepositoryModule(), new SmsRepositoryModule(), coreComponent, loginActivity);
    }
  }

  /**
   * Each wrapper asks CoreComponent again on every get() and throws if it returns null. Any reuse
   * comes from CoreComponent itself or from the DoubleCheck wrappers above.
   */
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

  /**
   * Passed to LoginRemoteDataSource_Factory as the source of the stored auth token.
   */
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

  /**
   * Input to the DoubleCheck-wrapped TokenService factory, so the token service is built from
   * whatever Retrofit this returns first.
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
   * Passed to LoginRemoteDataSource_Factory alongside the token service.
   */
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

  /**
   * Calls providerWeChatManager, the CoreComponent method for this binding, and feeds the
   * LoginRepository factory.
   */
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

  /**
   * Passed to DatabaseDataSource_Factory, so a database is fetched whenever a DatabaseDataSource
   * is built.
   */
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
