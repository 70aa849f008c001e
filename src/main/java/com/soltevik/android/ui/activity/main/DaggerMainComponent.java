/*
 * Builds the object graph that MainActivity needs. The builder collects a CoreComponent, a
 * SharedPreferencesModule and the activity. The constructor then chains providers: Retrofit, user,
 * token, WeChat manager and database objects come from the CoreComponent, and module factories
 * turn them into services, data sources and repositories. Providers wrapped in DoubleCheck hand
 * out one instance per component, while the rest call through on every get. inject builds a new
 * MainViewModel and hands it to the activity through MainActivity_MembersInjector.
 */
package com.soltevik.android.ui.activity.main;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.SharedPreferencesModule;
import com.soltevik.android.core.dagger.SharedPreferencesModule_ProvideSharedPreferencesFactory;
import com.soltevik.android.core.dagger.appconfig.AppConfigRepositoryModule;
import com.soltevik.android.core.dagger.appconfig.AppConfigRepositoryModule_ProvideAppConfigDaoFactory;
import com.soltevik.android.core.dagger.appconfig.AppConfigRepositoryModule_ProvideAppConfigRepositoryFactory;
import com.soltevik.android.core.dagger.appconfig.AppConfigRepositoryModule_ProvideAppConfigServiceFactory;
import com.soltevik.android.core.dagger.appview.AppViewRepositoryModule;
import com.soltevik.android.core.dagger.appview.AppViewRepositoryModule_ProvideAppViewDataSourceFactory;
import com.soltevik.android.core.dagger.appview.AppViewRepositoryModule_ProvideAppViewResponsitoryFactory;
import com.soltevik.android.core.dagger.login.LoginRepositoryModule;
import com.soltevik.android.core.dagger.login.LoginRepositoryModule_ProvideLoginRepositoryFactory;
import com.soltevik.android.core.dagger.login.LoginRepositoryModule_ProvideTokenServiceFactory;
import com.soltevik.android.core.data.database.AppConfigDao;
import com.soltevik.android.core.data.database.DatabaseDataSource;
import com.soltevik.android.core.data.database.DatabaseDataSource_Factory;
import com.soltevik.android.core.data.database.SoltevikDatabase;
import com.soltevik.android.core.data.prefs.AdLocalDataSource;
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource;
import com.soltevik.android.core.data.prefs.LoginLocalDataSource;
import com.soltevik.android.core.data.service.AppConfigService;
import com.soltevik.android.core.data.service.AppViewService;
import com.soltevik.android.core.data.service.TokenService;
import com.soltevik.android.core.data.service.UserService;
import com.soltevik.android.core.feature.appConfig.AppConfigLocalDataResource;
import com.soltevik.android.core.feature.appConfig.AppConfigRemoteDataResource;
import com.soltevik.android.core.feature.appConfig.AppConfigRepository;
import com.soltevik.android.core.feature.appview.AppViewRemoteDataSource;
import com.soltevik.android.core.feature.appview.AppViewRemoteDataSource_Factory;
import com.soltevik.android.core.feature.appview.AppViewRepository;
import com.soltevik.android.core.feature.token.data.LoginRemoteDataSource;
import com.soltevik.android.core.feature.token.data.LoginRemoteDataSource_Factory;
import com.soltevik.android.core.feature.token.data.LoginRepository;
import com.soltevik.android.core.wechat.WeChatManager;
import com.soltevik.android.ui.vm.MainViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
  /**
   * Not memoized, so every get asks the CoreComponent for its Retrofit again. The wrapped
   * providers that use it ask only once each.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the service from Retrofit and later gets
   * return that same object for the life of this component.
   */
  private Provider<AppConfigService> provideAppConfigServiceProvider;

  private Provider<AppConfigDao> provideAppConfigDaoProvider;

  /**
   * This and the other providers backed by the CoreComponent delegate on every get. Any caching is
   * left to the CoreComponent.
   */
  private Provider<LoginLocalDataSource> provideLocalUserProvider;

  private Provider<AuthTokenLocalDataSource> provideAuthTokenProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<UserService> provideUserServiceProvider;

  /**
   * Unscoped: each get builds a new LoginRemoteDataSource. In practice it is read only by the
   * memoized login repository provider, which reads it once.
   */
  private Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private Provider<WeChatManager> providerWeChatManagerProvider;

  private Provider<SoltevikDatabase> provideDatabaseProvider;

  private Provider<DatabaseDataSource> databaseDataSourceProvider;

  private Provider<LoginRepository> provideLoginRepositoryProvider;

  /**
   * Holds an AppViewService despite its name. It is memoized and feeds
   * appViewRemoteDataSourceProvider.
   */
  private Provider<AppViewService> provideAppViewDataSourceProvider;

  private Provider<AppViewRepository> provideAppViewResponsitoryProvider;

  private Provider<AppViewRemoteDataSource> appViewRemoteDataSourceProvider;

  private final DaggerMainComponent mainComponent = this;

  /**
   * Kept as fields because the unscoped helper methods below need these modules on every call,
   * after initialize has returned.
   */
  private final AppConfigRepositoryModule appConfigRepositoryModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  /**
   * Builds a new remote resource on each call, but the AppConfigService inside it is the single
   * memoized one.
   */
  private AppConfigRemoteDataResource appConfigRemoteDataResource() {
    return new AppConfigRemoteDataResource(provideAppConfigServiceProvider.get());
  }

  private AppConfigLocalDataResource appConfigLocalDataResource() {
    return new AppConfigLocalDataResource(provideAppConfigDaoProvider.get());
  }

  /**
   * Asks the SharedPreferencesModule for its SharedPreferences on each call; nothing is cached
   * here.
   */
  private AdLocalDataSource adLocalDataSource() {
    return new AdLocalDataSource(
        SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(
            sharedPreferencesModule));
  }

  /**
   * Unscoped, so every call makes a new AppConfigRepository from two new resources and a new
   * AdLocalDataSource. Only the service and DAO inside are shared.
   */
  private AppConfigRepository appConfigRepository() {
    return AppConfigRepositoryModule_ProvideAppConfigRepositoryFactory.provideAppConfigRepository(
        appConfigRepositoryModule,
        appConfigRemoteDataResource(),
        appConfigLocalDataResource(),
        adLocalDataSource());
  }

  /**
   * Each call yields a new view model with a new AppConfigRepository. The login and app view
   * repositories it receives are the memoized instances, so two view models from one component
   * share them.
   */
  private MainViewModel mainViewModel() {
    return new MainViewModel(
        appConfigRepository(), provideLoginRepositoryProvider.get(), provideAppViewResponsitoryProvider.get());
  }

  /**
   * The two module fields are set before initialize runs. Only the builder calls this, after it
   * has checked that its required inputs are present.
   */
  private DaggerMainComponent(
      LoginRepositoryModule loginRepositoryModule,
      SharedPreferencesModule sharedPreferencesModule,
      AppConfigRepositoryModule appConfigRepositoryModuleParam,
      AppViewRepositoryModule appViewRepositoryModule,
      CoreComponent coreComponent,
      MainActivity mainActivityParam) {
    this.appConfigRepositoryModule = appConfigRepositoryModuleParam;
    this.sharedPreferencesModule = sharedPreferencesModule;
    initialize(
        loginRepositoryModule,
        sharedPreferencesModule,
        appConfigRepositoryModuleParam,
        appViewRepositoryModule,
        coreComponent,
        mainActivityParam);
  }

  /**
   * Entry point for callers; construction otherwise goes only through the private Builder.
   */
  public static MainComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory captures the provider fields it is given at that
   * moment, so a field read before it is assigned would be captured as null. For example,
   * provideRetrofitProvider must come first, because both service factories and the app view
   * service factory take it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final LoginRepositoryModule loginRepositoryModule,
      final SharedPreferencesModule sharedPreferencesModule,
      final AppConfigRepositoryModule appConfigRepositoryModuleParam,
      final AppViewRepositoryModule appViewRepositoryModule,
      final CoreComponent coreComponent,
      final MainActivity mainActivityParam) {
    this.provideRetrofitProvider =
        new ProvideRetrofitProvider(coreComponent);
    // DoubleCheck.provider wraps the module factory so that the module's provide method runs at
    // most once, on the first get, and the result is reused after that.
    this.provideAppConfigServiceProvider =
        DoubleCheck.provider(
            AppConfigRepositoryModule_ProvideAppConfigServiceFactory.create(
                appConfigRepositoryModuleParam, provideRetrofitProvider));
    this.provideAppConfigDaoProvider =
        DoubleCheck.provider(
            AppConfigRepositoryModule_ProvideAppConfigDaoFactory.create(
                appConfigRepositoryModuleParam));
    this.provideLocalUserProvider =
        new ProvideLocalUserProvider(coreComponent);
    this.provideAuthTokenProvider =
        new ProvideAuthTokenProvider(coreComponent);
    // The token service and the app config service each call Retrofit once, when they are first
    // requested.
    this.provideTokenServiceProvider =
        DoubleCheck.provider(
            LoginRepositoryModule_ProvideTokenServiceFactory.create(
                loginRepositoryModule, provideRetrofitProvider));
    this.provideUserServiceProvider =
        new ProvideUserServiceProvider(coreComponent);
    // Combines two CoreComponent-backed providers with the memoized token service. The factory
    // builds a new remote source on each of its own gets.
    this.loginRemoteDataSourceProvider =
        LoginRemoteDataSource_Factory.create(
            provideAuthTokenProvider, provideTokenServiceProvider, provideUserServiceProvider);
    this.providerWeChatManagerProvider =
        new ProviderWeChatManagerProvider(coreComponent);
    this.provideDatabaseProvider =
        new ProvideDatabaseProvider(coreComponent);
    this.databaseDataSourceProvider =
        DatabaseDataSource_Factory.create(provideDatabaseProvider);
    // Needs the local user, the remote source, the WeChat manager and the database source, so it
    // is assigned after all four. Memoizing it means the login repository is built once, on its
    // first get, and shared.
    this.provideLoginRepositoryProvider =
        DoubleCheck.provider(
            LoginRepositoryModule_ProvideLoginRepositoryFactory.create(
                loginRepositoryModule,
                provideLocalUserProvider,
                loginRemoteDataSourceProvider,
                providerWeChatManagerProvider,
                databaseDataSourceProvider));
    this.provideAppViewDataSourceProvider =
        DoubleCheck.provider(
            AppViewRepositoryModule_ProvideAppViewDataSourceFactory.create(
                appViewRepositoryModule, provideRetrofitProvider));
    // Depends on the memoized service, so it must be assigned after
    // provideAppViewDataSourceProvider and before the repository below.
    this.appViewRemoteDataSourceProvider =
        AppViewRemoteDataSource_Factory.create(provideAppViewDataSourceProvider);
    // Memoized like the login repository, so every MainViewModel from this component sees the same
    // AppViewRepository.
    this.provideAppViewResponsitoryProvider =
        DoubleCheck.provider(
            AppViewRepositoryModule_ProvideAppViewResponsitoryFactory.create(
                appViewRepositoryModule, appViewRemoteDataSourceProvider));
  }

  /**
   * May be called more than once. Each call replaces the activity's view model with a new one,
   * while the scoped repositories stay shared.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Returns the same activity it was given, after its view model field has been set.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMainViewModel(instance, mainViewModel());
    return instance;
  }

  /**
   * Adapts a CoreComponent method to the Provider interface. checkNotNullFromComponent throws a
   * NullPointerException if the CoreComponent returns null, so dependents never receive a null
   * Retrofit.
   */
  private static final class ProvideRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    ProvideRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }

  /**
   * Same delegation as the Retrofit provider. A null from provideLocalUser fails here on get, not
   * later inside the login repository.
   */
  private static final class ProvideLocalUserProvider implements Provider<LoginLocalDataSource> {
    private final CoreComponent coreComponent;

    ProvideLocalUserProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LoginLocalDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideLocalUser());
    }
  }

  /**
   * Passes each get through to provideAuthToken, with the same null check.
   */
  private static final class ProvideAuthTokenProvider
      implements Provider<AuthTokenLocalDataSource> {
    private final CoreComponent coreComponent;

    ProvideAuthTokenProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AuthTokenLocalDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideAuthToken());
    }
  }

  /**
   * Passes each get through to provideUserService, with the same null check.
   */
  private static final class ProvideUserServiceProvider implements Provider<UserService> {
    private final CoreComponent coreComponent;

    ProvideUserServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideUserService());
    }
  }

  /**
   * Passes each get through to providerWeChatManager, with the same null check.
   */
  private static final class ProviderWeChatManagerProvider implements Provider<WeChatManager> {
    private final CoreComponent coreComponent;

    ProviderWeChatManagerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public WeChatManager get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.providerWeChatManager());
    }
  }

  /**
   * Passes each get through to provideDatabase, with the same null check.
   * DatabaseDataSource_Factory then wraps the result.
   */
  private static final class ProvideDatabaseProvider implements Provider<SoltevikDatabase> {
    private final CoreComponent coreComponent;

    ProvideDatabaseProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public SoltevikDatabase get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideDatabase());
    }
  }

  /**
   * Holds only the three inputs that callers supply. The login, app config and app view modules
   * are created fresh in build.
   */
  private static final class Builder implements MainComponent.Builder {
    private CoreComponent coreComponent;

    private SharedPreferencesModule sharedPreferencesModule;

    private MainActivity mainActivity;

    private Builder() {}

    /**
     * Rejects null at once with a NullPointerException, so a missing CoreComponent is not mistaken
     * for one that was never set.
     */
    @Override
    public Builder coreCompoent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder sharedPreferences(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    @Override
    public Builder mainActivity(MainActivity mainActivity) {
      this.mainActivity = Preconditions.checkNotNull(mainActivity);
      return this;
    }

    /**
     * Fails with an IllegalStateException naming the missing type if any of the three inputs was
     * never supplied, before any provider is built.
     */
    @Override
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(sharedPreferencesModule, SharedPreferencesModule.class);
      Preconditions.checkBuilderRequirement(mainActivity, MainActivity.class);
      // Calling build twice gives two separate components, each with its own memoized repositories
      // and services.
      return new DaggerMainComponent(
          new LoginRepositoryModule(),
          sharedPreferencesModule,
          new AppConfigRepositoryModule(),
          new AppViewRepositoryModule(),
          coreComponent,
          mainActivity);
    }
  }
}
