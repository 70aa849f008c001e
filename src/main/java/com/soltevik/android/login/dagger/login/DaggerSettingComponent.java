/*
 * Wires the settings screen's view model into a SettingActivity, using objects from a
 * CoreComponent and one LoginRepositoryModule. The Builder requires a CoreComponent. The
 * constructor then runs initialize, which builds a chain of providers: thin adapters that ask the
 * core component on each get, factories that combine them, and two DoubleCheck wrappers that cache
 * the token service and the login repository for the life of this component. Each inject call
 * creates a new SettingViewModel around the cached LoginRepository and hands it to the activity's
 * members injector.
 */
package com.soltevik.android.login.dagger.login;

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
import com.soltevik.android.ui.activity.my.settting.SettingActivity;
import com.soltevik.android.ui.activity.my.settting.SettingActivity_MembersInjector;
import com.soltevik.android.ui.vm.SettingViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSettingComponent implements SettingComponent {
  /**
   * These provider fields are not final because initialize, not the constructor, assigns them, and
   * Java allows final fields to be assigned only in a constructor or initializer.
   */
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

  private final DaggerSettingComponent settingComponent = this;

  /**
   * The module instance is only passed on to the module factories, and the core component is kept
   * only inside the adapter providers, so neither needs a field here.
   */
  private DaggerSettingComponent(LoginRepositoryModule loginRepositoryModuleParam,
      CoreComponent coreComponentParam) {

    initialize(loginRepositoryModuleParam, coreComponentParam);

  }

  /**
   * A fresh Builder; coreComponent must be set on it before build, or build throws.
   */
  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new view model on each call, but the repository comes through the DoubleCheck
   * wrapper, so every view model from one component instance shares a single LoginRepository.
   */
  private SettingViewModel settingViewModel() {
    return new SettingViewModel(provideLoginRepositoryProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginRepositoryModule loginRepositoryModuleParam,
      final CoreComponent coreComponentParam) {

    // Order matters: each create(...) call below reads these fields at that moment. A provider
    // must be assigned before any factory that takes it, or null would be captured instead.
    this.provideLocalUserProvider = new LocalUserProvider(coreComponentParam);

    this.provideAuthTokenProvider = new AuthTokenProvider(coreComponentParam);

    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);

    // DoubleCheck caches: the first get() goes to the module factory, which is given the Retrofit
    // provider, and later calls return that same TokenService.
    this.provideTokenServiceProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideTokenServiceFactory
        .create(loginRepositoryModuleParam, provideRetrofitProvider));

    this.provideUserServiceProvider = new UserServiceProvider(coreComponentParam);

    // This provider is not wrapped in DoubleCheck here; it is built from the auth token, cached
    // token service and user service providers.
    this.loginRemoteDataSourceProvider = LoginRemoteDataSource_Factory.create(provideAuthTokenProvider, provideTokenServiceProvider, provideUserServiceProvider);

    this.providerWeChatManagerProvider = new WeChatManagerProvider(coreComponentParam);

    this.provideDatabaseProvider = new DatabaseProvider(coreComponentParam);

    this.databaseDataSourceProvider = DatabaseDataSource_Factory.create(provideDatabaseProvider);

    // The second cached object. DoubleCheck defers the first get until the first SettingViewModel
    // is requested, so the login repository is not built during initialize itself.
    this.provideLoginRepositoryProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideLoginRepositoryFactory
        .create(loginRepositoryModuleParam, provideLocalUserProvider, loginRemoteDataSourceProvider, providerWeChatManagerProvider, databaseDataSourceProvider));

  }

  @Override
  public void inject(SettingActivity settingActivity) {
    injectSettingActivity(settingActivity);
  }

  /**
   * The members injector sets the activity's view model; the instance is returned, but inject
   * ignores the return value.
   */
  private SettingActivity injectSettingActivity(SettingActivity instance) {
    SettingActivity_MembersInjector.injectViewModel(instance, settingViewModel());
    return instance;
  }

  /**
   * Holds only the core component; the LoginRepositoryModule takes no settings and is created
   * fresh in build, so each component gets its own module.
   */
  private static final class Builder implements SettingComponent.Builder {
    private CoreComponent coreComponent;

    // This component does not use the module; it is only null-checked.
    @Override
    @Deprecated
    public Builder sharedPreferenceModule(SharedPreferencesModule sharedPreferencesModuleParam) {
      Preconditions.checkNotNull(sharedPreferencesModuleParam);
      return this;
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponentParam) {
      // A null argument is rejected here with NullPointerException, at the call site rather than
      // later in build.
      this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
      return this;
    }

    @Override
    public SettingComponent build() {
      // Throws IllegalStateException naming CoreComponent if coreComponent was never set, so a
      // component cannot exist without its core.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerSettingComponent(new LoginRepositoryModule(), coreComponent);
    }
  }

  /**
   * Each of these adapters calls the core component on every get() and throws NullPointerException
   * if the core returns null. Nothing is cached at this level, so whether the same object comes
   * back each time is up to the core component.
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
   * Feeds the database data source factory; the database itself is requested from the core
   * component only when that provider's get runs.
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
   * Used only by the token service factory in initialize.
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
   * The core accessor here is providerWeChatManager, unlike the provide... names of the other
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
