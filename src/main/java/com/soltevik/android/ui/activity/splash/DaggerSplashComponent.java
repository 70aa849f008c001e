/*
 * Dagger component that gives SplashActivity its SplashViewModel. The Builder requires a
 * CoreComponent and a SharedPreferencesModule, and it creates a default AppConfigRepositoryModule
 * itself. initialize wires Retrofit from the CoreComponent into the app config service provider
 * and sets up the DAO provider. Both are wrapped in DoubleCheck, so each is built at most once per
 * component. The repository, its three data sources and the view model are built fresh on every
 * inject call.
 */
package com.soltevik.android.ui.activity.splash;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.SharedPreferencesModule;
import com.soltevik.android.core.dagger.SharedPreferencesModule_ProvideSharedPreferencesFactory;
import com.soltevik.android.core.dagger.appconfig.AppConfigRepositoryModule;
import com.soltevik.android.core.dagger.appconfig.AppConfigRepositoryModule_ProvideAppConfigDaoFactory;
import com.soltevik.android.core.dagger.appconfig.AppConfigRepositoryModule_ProvideAppConfigRepositoryFactory;
import com.soltevik.android.core.dagger.appconfig.AppConfigRepositoryModule_ProvideAppConfigServiceFactory;
import com.soltevik.android.core.data.database.AppConfigDao;
import com.soltevik.android.core.data.prefs.AdLocalDataSource;
import com.soltevik.android.core.data.service.AppConfigService;
import com.soltevik.android.core.feature.appConfig.AppConfigLocalDataResource;
import com.soltevik.android.core.feature.appConfig.AppConfigRemoteDataResource;
import com.soltevik.android.core.feature.appConfig.AppConfigRepository;
import com.soltevik.android.ui.vm.SplashViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSplashComponent implements SplashComponent {

  private final DaggerSplashComponent splashComponent = this;

  private final AppConfigRepositoryModule appConfigRepositoryModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  // The service and DAO providers are DoubleCheck-wrapped in initialize, so every data source
  // built by this component shares one service and one DAO.
  private Provider<AppConfigService> provideAppConfigServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AppConfigDao> provideAppConfigDaoProvider;

  private DaggerSplashComponent(AppConfigRepositoryModule appConfigRepositoryModuleParam,
      SharedPreferencesModule sharedPreferencesModuleParam, CoreComponent coreComponentParam) {

    this.appConfigRepositoryModule = appConfigRepositoryModuleParam;
    this.sharedPreferencesModule = sharedPreferencesModuleParam;
    // The providers must exist before any private factory method below runs, and construction
    // finishes only after initialize has set them.
    initialize(appConfigRepositoryModuleParam, sharedPreferencesModuleParam, coreComponentParam);

  }

  public static SplashComponent.Builder builder() {
    return new DaggerSplashComponent.Builder();
  }

  private AppConfigRemoteDataResource appConfigRemoteDataResource() {
    return new AppConfigRemoteDataResource(provideAppConfigServiceProvider.get());
  }

  private AppConfigLocalDataResource appConfigLocalDataResource() {
    return new AppConfigLocalDataResource(provideAppConfigDaoProvider.get());
  }

  // Fetches SharedPreferences through the module on every call; nothing is cached at this level.
  private AdLocalDataSource adLocalDataSource() {
    return new AdLocalDataSource(
        SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(sharedPreferencesModule));
  }

  private AppConfigRepository appConfigRepository() {
    // Arguments follow the module's provide method: remote source, local source, then ad data
    // source. Each call creates new instances of all three, but they share the scoped service and
    // DAO.
    return AppConfigRepositoryModule_ProvideAppConfigRepositoryFactory.provideAppConfigRepository(appConfigRepositoryModule, appConfigRemoteDataResource(), appConfigLocalDataResource(), adLocalDataSource());
  }

  private SplashViewModel splashViewModel() {
    return new SplashViewModel(appConfigRepository());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppConfigRepositoryModule appConfigRepositoryModuleParam,
      final SharedPreferencesModule sharedPreferencesModuleParam,
      final CoreComponent coreComponentParam) {

    // Retrofit is not scoped here. It is requested from CoreComponent only when the service
    // provider first builds the service, and that happens once because the service provider is
    // DoubleCheck-wrapped.
    this.provideRetrofitProvider = new CoreComponentRetrofitProvider(coreComponentParam);

    this.provideAppConfigServiceProvider = DoubleCheck.provider(AppConfigRepositoryModule_ProvideAppConfigServiceFactory.create(appConfigRepositoryModuleParam, provideRetrofitProvider));

    this.provideAppConfigDaoProvider = DoubleCheck.provider(AppConfigRepositoryModule_ProvideAppConfigDaoFactory.create(appConfigRepositoryModuleParam));
  }

  @Override
  public void inject(SplashActivity contextActivity) {
    injectSplashActivity(contextActivity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // Builds a new view model and repository chain per injected activity, so two SplashActivity
    // instances never share a view model.
    SplashActivity_MembersInjector.injectViewModel(instance, splashViewModel());
    return instance;
  }

  private static final class Builder implements SplashComponent.Builder {
    private CoreComponent coreComponent;

    private SharedPreferencesModule sharedPreferencesModule;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder localAdModule(SharedPreferencesModule localAdModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(localAdModule);
      return this;
    }

    @Override
    public SplashComponent build() {
      // Each check throws IllegalStateException naming the missing type if its setter was never
      // called.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(sharedPreferencesModule, SharedPreferencesModule.class);
      // AppConfigRepositoryModule has no builder setter, so a new default instance is always used.
      return new DaggerSplashComponent(new AppConfigRepositoryModule(), sharedPreferencesModule, coreComponent);
    }
  }

  private static final class CoreComponentRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    CoreComponentRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit from CoreComponent fails here with NullPointerException rather than
      // reaching the service factory.
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }
}
