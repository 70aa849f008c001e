/*
 * Wires the registration screen's view model into a RegisterActivity, using objects from a
 * CoreComponent, a LoginRepositoryModule and an SmsRepositoryModule. The login chain is built in
 * initialize exactly as for the settings screen, with the token service and login repository
 * cached per component by DoubleCheck. The SMS chain is not held in providers: smsService,
 * smsRemoteDataSource and smsRepository build fresh objects each time registerViewModel runs. That
 * needs the stored core component and SMS module. Each inject call makes one RegisterViewModel
 * from the core's user repository, a new SMS repository and the cached login repository.
 */
package com.soltevik.android.login.dagger.register;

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
import com.soltevik.android.login.ui.activity.RegisterActivity;
import com.soltevik.android.login.ui.activity.RegisterActivity_MembersInjector;
import com.soltevik.android.login.ui.viewmodel.RegisterViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Stored, unlike in the settings component, because smsService and registerViewModel call the
   * core component directly instead of through a provider.
   */
  private final CoreComponent coreComponent;

  private final DaggerRegisterComponent registerComponent = this;

  private Provider<DatabaseDataSource> databaseDataSourceProvider;

  private Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private Provider<AuthTokenLocalDataSource> provideAuthTokenProvider;

  private Provider<SoltevikDatabase> provideDatabaseProvider;

  private Provider<LoginLocalDataSource> provideLocalUserProvider;

  private Provider<LoginRepository> provideLoginRepositoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<WeChatManager> providerWeChatManagerProvider;

  /**
   * The one SmsRepositoryModule instance passed to both SMS module factory calls; it is created in
   * build.
   */
  private final SmsRepositoryModule smsRepositoryModule;

  private DaggerRegisterComponent(LoginRepositoryModule loginRepositoryModuleParam,
      SmsRepositoryModule smsRepositoryModuleParam, CoreComponent coreComponentParam) {

    // Both fields must be set before any view model is built, since the SMS methods read them; the
    // constructor sets them before initialize for that reason.
    this.coreComponent = coreComponentParam;

    this.smsRepositoryModule = smsRepositoryModuleParam;

    initialize(loginRepositoryModuleParam, smsRepositoryModuleParam, coreComponentParam);

  }

  public static RegisterComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Asks the core component for Retrofit on every call instead of going through
   * provideRetrofitProvider. A null result throws NullPointerException before the module is
   * called.
   */
  private SmsService smsService() {
    return SmsRepositoryModule_ProvideSmsSourceFactory.provideSmsSource(smsRepositoryModule, Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit()));
  }

  /**
   * Wraps a freshly built SmsService, so no remote data source is shared between calls.
   */
  private SmsRemoteDataSource smsRemoteDataSource() {
    return new SmsRemoteDataSource(smsService());
  }

  /**
   * Each call walks the whole chain, module then service then remote source then repository, so
   * every RegisterViewModel gets its own SmsRepository.
   */
  private SmsRepository smsRepository() {
    return SmsRepositoryModule_ProvideSmsRepositoryFactory.provideSmsRepository(smsRepositoryModule, smsRemoteDataSource());
  }

  /**
   * Argument order follows the RegisterViewModel constructor: user repository from the core (null
   * throws NullPointerException), a new SMS repository, then the login repository shared through
   * DoubleCheck.
   */
  private RegisterViewModel registerViewModel() {
    return new RegisterViewModel(Preconditions.checkNotNullFromComponent(coreComponent.provideUserRepository()), smsRepository(), provideLoginRepositoryProvider.get());
  }

  /**
   * Only the login chain is set up here; the SMS module parameter is accepted but read through the
   * field in the SMS methods instead.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final LoginRepositoryModule loginRepositoryModuleParam,
      final SmsRepositoryModule smsRepositoryModuleParam, final CoreComponent coreComponentParam) {

    // Order matters: each create(...) call below reads these fields at that moment. A provider
    // assigned later would be passed as null.
    this.provideLocalUserProvider = new LocalUserProvider(coreComponentParam);

    this.provideAuthTokenProvider = new AuthTokenProvider(coreComponentParam);

    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);

    // Cached: the first get() builds the TokenService through the module factory using the
    // Retrofit provider, and later calls return the same object.
    this.provideTokenServiceProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideTokenServiceFactory
        .create(loginRepositoryModuleParam, provideRetrofitProvider));

    this.provideUserServiceProvider = new UserServiceProvider(coreComponentParam);

    // Not wrapped in DoubleCheck here; it combines the auth token, cached token service and user
    // service providers.
    this.loginRemoteDataSourceProvider = LoginRemoteDataSource_Factory.create(provideAuthTokenProvider, provideTokenServiceProvider, provideUserServiceProvider);

    this.providerWeChatManagerProvider = new WeChatManagerProvider(coreComponentParam);

    this.provideDatabaseProvider = new DatabaseProvider(coreComponentParam);

    this.databaseDataSourceProvider = DatabaseDataSource_Factory.create(provideDatabaseProvider);

    // The login repository is built on the first get, from the local user, remote source, WeChat
    // manager and database source providers, and that one instance is reused for every
    // RegisterViewModel from this component.
    this.provideLoginRepositoryProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideLoginRepositoryFactory
        .create(loginRepositoryModuleParam, provideLocalUserProvider, loginRemoteDataSourceProvider, providerWeChatManagerProvider, databaseDataSourceProvider));

  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  /**
   * Builds one view model and sets it through the activity's members injector; the returned
   * instance is ignored by inject.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivity_MembersInjector.injectViewModel(instance, registerViewModel());
    return instance;
  }

  /**
   * Only the core component is configurable; both repository modules take no settings and are
   * created in build.
   */
  private static final class Builder implements RegisterComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreCompponent(CoreComponent coreComponentParam) {
      // Null is rejected immediately with NullPointerException instead of surfacing in build.
      this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
      return this;
    }

    // This component does not use the module; it is only null-checked.
    @Override
    @Deprecated
    public Builder sharedPreferences(SharedPreferencesModule sharedPreferencesParam) {
      Preconditions.checkNotNull(sharedPreferencesParam);
      return this;
    }

    @Override
    public RegisterComponent build() {
      // Throws IllegalStateException naming CoreComponent if the core component was never
      // supplied.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // Modules are created anew on each build, so two components never share module instances or
      // their DoubleCheck caches.
      return new DaggerRegisterComponent(new LoginRepositoryModule(), new SmsRepositoryModule(), coreComponent);
    }
  }

  /**
   * Each of these adapters calls the core component on every get() and throws NullPointerException
   * on a null result. Nothing is cached here, so reuse of returned objects is decided by the core
   * component.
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
   * Read only through the database data source factory, when the login repository is first built.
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
   * Feeds only the token service factory; the SMS chain asks the core component for Retrofit
   * itself instead.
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
   * Uses the core accessor providerWeChatManager, named differently from the other provide...
   * accessors.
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
}
