/*
 * Builds the dependency graph for the VIP screen and injects OpenVipFragment. Builder.build checks
 * that a CoreComponent was set and constructs the component with a fresh LoginRepositoryModule.
 * The constructor then runs initialize once, which assigns every provider field. The nested
 * provider classes each forward one call to CoreComponent and reject a null result. inject later
 * reads only the repository provider. That provider sits on top of the token service, remote data
 * source, WeChat manager and database providers built in initialize.
 */
package com.soltevik.android.ui.fragment.vip.dagger;

import com.soltevik.android.core.dagger.CoreComponent;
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
import com.soltevik.android.ui.fragment.vip.OpenVipFragment;
import com.soltevik.android.ui.fragment.vip.OpenVipFragment_MembersInjector;
import com.soltevik.android.ui.vm.OpenVipViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires VipComponent. Everything except LoginRepositoryModule comes from CoreComponent, and its
 * one job is to give OpenVipFragment its view model.
 */
public final class DaggerVipComponent implements VipComponent {
  private final DaggerVipComponent vipComponent = this;

  private final CoreComponent coreComponent;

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

  /**
   * Private, so a component can only be made through Builder.build, which guarantees a non-null
   * CoreComponent.
   */
  private DaggerVipComponent(LoginRepositoryModule loginRepositoryModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    // All provider fields stay null until this call, so inject must never run before the
    // constructor finishes.
    initialize(loginRepositoryModuleParam, coreComponentParam);
  }

  /**
   * Callers must set coreComponent on the returned builder before build, or build throws.
   */
  public static VipComponent.Builder builder() {
    return new DaggerVipComponent.Builder();
  }

  private OpenVipViewModel openVipViewModel() {
    // The repository comes from a DoubleCheck provider, so every view model from this component
    // shares one LoginRepository.
    return new OpenVipViewModel(provideLoginRepositoryProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginRepositoryModule loginRepositoryModuleParam,
      final CoreComponent coreComponentParam) {
    // Each factory's create keeps the provider objects it is handed at that moment. A field must
    // therefore be assigned before any later line passes it on. Moving the line at 635 above 633,
    // for instance, would hand the data-source factory a null token-service provider.
    this.provideLocalUserProvider = new ProvideLocalUserProvider(coreComponentParam);
    this.provideAuthTokenProvider = new ProvideAuthTokenProvider(coreComponentParam);
    this.provideRetrofitProvider = new ProvideRetrofitProvider(coreComponentParam);
    // Wrapped in DoubleCheck, so the TokenService is made once per component on the first get,
    // using the Retrofit fetched from CoreComponent at that time.
    this.provideTokenServiceProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideTokenServiceFactory.create(loginRepositoryModuleParam, provideRetrofitProvider));
    this.provideUserServiceProvider = new ProvideUserServiceProvider(coreComponentParam);
    // Not wrapped in DoubleCheck. It is only handed to the repository factory at 639.
    this.loginRemoteDataSourceProvider = LoginRemoteDataSource_Factory.create(provideAuthTokenProvider, provideTokenServiceProvider, provideUserServiceProvider);
    this.providerWeChatManagerProvider = new ProviderWeChatManagerProvider(coreComponentParam);
    this.provideDatabaseProvider = new ProvideDatabaseProvider(coreComponentParam);
    this.databaseDataSourceProvider = DatabaseDataSource_Factory.create(provideDatabaseProvider);
    // DoubleCheck builds the repository on the first get and returns that same object afterwards.
    // The remote source, WeChat manager and database source it is given are fetched at that first
    // get.
    this.provideLoginRepositoryProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideLoginRepositoryFactory.create(loginRepositoryModuleParam, provideLocalUserProvider, loginRemoteDataSourceProvider, providerWeChatManagerProvider, databaseDataSourceProvider));
  }

  @Override
  public void inject(OpenVipFragment fragment) {
    // The fragment returned by injectOpenVipFragment is not needed here. The injection happens by
    // writing into the passed instance.
    injectOpenVipFragment(fragment);
  }

  private OpenVipFragment injectOpenVipFragment(OpenVipFragment instance) {
    // Each inject call creates a new OpenVipViewModel, which reads the stored user once.
    OpenVipFragment_MembersInjector.injectViewModel(instance, openVipViewModel());
    return instance;
  }

  /**
   * Holds no cached value. Each get asks CoreComponent again, so how long the object lives is
   * decided by CoreComponent, not by this component.
   */
  private static final class ProvideLocalUserProvider implements Provider<LoginLocalDataSource> {
    private final CoreComponent coreComponent;

    ProvideLocalUserProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LoginLocalDataSource get() {
      // Throws NullPointerException if CoreComponent hands back null, instead of letting null
      // reach a constructor.
      return Preconditions.checkNotNullFromComponent(coreComponent.provideLocalUser());
    }
  }

  private static final class ProvideAuthTokenProvider implements Provider<AuthTokenLocalDataSource> {
    private final CoreComponent coreComponent;

    ProvideAuthTokenProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AuthTokenLocalDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideAuthToken());
    }
  }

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

  private static final class Builder implements VipComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public DaggerVipComponent.Builder coreComponent(CoreComponent coreComponent) {
      // A null argument fails here, at the call site, instead of later in build.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public VipComponent build() {
      // Throws IllegalStateException when coreComponent was never set.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // Each build creates its own module and its own DoubleCheck providers. Two components built
      // this way therefore do not share a LoginRepository or TokenService.
      return new DaggerVipComponent(new LoginRepositoryModule(), coreComponent);
    }
  }
}
