/*
 * Supplies MineFragment with a MineViewModel around a LoginRepository. The repository is assembled
 * from objects taken from a CoreComponent: the local user store, the auth token store, Retrofit,
 * the user service, the WeChat manager and the database. Each of these comes through a small
 * Provider class that calls the matching CoreComponent method and rejects a null result.
 * initialize() creates those adapters first, then the cached token service, the remote and
 * database data sources, and last the cached repository that combines them. The builder needs only
 * a CoreComponent; the shared preferences module it also accepts is null-checked and otherwise
 * ignored.
 */
package com.soltevik.android.mine.dagger;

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
import com.soltevik.android.mine.ui.fragment.MineFragment;
import com.soltevik.android.mine.ui.fragment.MineFragment_MembersInjector;
import com.soltevik.android.mine.ui.viewmodel.MineViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public final class DaggerMineComponent implements MineComponent {
  private Provider<LoginLocalDataSource> provideLocalUserProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AuthTokenLocalDataSource> provideAuthTokenProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private Provider<WeChatManager> providerWeChatManagerProvider;

  private Provider<SoltevikDatabase> provideDatabaseProvider;

  private Provider<DatabaseDataSource> databaseDataSourceProvider;

  private Provider<LoginRepository> provideLoginRepositoryProvider;

  private DaggerMineComponent(
      LoginRepositoryModule loginRepositoryModuleParam,
      CoreComponent coreComponent) {
    initialize(loginRepositoryModuleParam, coreComponent);
  }

  public static MineComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A new view model on every injection, always holding the single LoginRepository cached by this
   * component.
   */
  private MineViewModel mineViewModel() {
    return new MineViewModel(provideLoginRepositoryProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginRepositoryModule loginRepositoryModuleParam,
      final CoreComponent coreComponent) {
    // These adapters only keep the core component reference; nothing is fetched from it until some
    // factory calls get().
    this.provideLocalUserProvider = new CoreLocalUserProvider(coreComponent);
    this.provideAuthTokenProvider = new CoreAuthTokenProvider(coreComponent);
    this.provideRetrofitProvider = new CoreRetrofitProvider(coreComponent);
    // Only the token service and the repository are wrapped in DoubleCheck here; the other
    // core-backed providers forward to the core component on every get().
    this.provideTokenServiceProvider =
        DoubleCheck.provider(LoginRepositoryModule_ProvideTokenServiceFactory.create(
            loginRepositoryModuleParam, provideRetrofitProvider));
    this.provideUserServiceProvider = new CoreUserServiceProvider(coreComponent);
    // Takes the auth token, token service and user service providers in that order, so all three
    // fields above must already be assigned.
    this.loginRemoteDataSourceProvider =
        LoginRemoteDataSource_Factory.create(provideAuthTokenProvider, provideTokenServiceProvider,
            provideUserServiceProvider);
    this.providerWeChatManagerProvider = new CoreWeChatManagerProvider(coreComponent);
    this.provideDatabaseProvider = new CoreDatabaseProvider(coreComponent);
    this.databaseDataSourceProvider = DatabaseDataSource_Factory.create(provideDatabaseProvider);
    // Argument order (local user, remote data source, WeChat manager, database data source)
    // follows the factory's create signature; every provider passed has been assigned above, so
    // none of them is null.
    this.provideLoginRepositoryProvider =
        DoubleCheck.provider(LoginRepositoryModule_ProvideLoginRepositoryFactory.create(
            loginRepositoryModuleParam, provideLocalUserProvider, loginRemoteDataSourceProvider,
            providerWeChatManagerProvider, databaseDataSourceProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    MineFragment_MembersInjector.injectViewModel(instance, mineViewModel());
    return instance;
  }

  private static final class Builder implements MineComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Deprecated
    @Override
    public Builder sharedOreferences(SharedPreferencesModule sharedPreferencesModule) {
      Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    @Override
    public MineComponent build() {
      // Throws IllegalStateException when no CoreComponent was supplied; every build uses a new
      // LoginRepositoryModule.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerMineComponent(new LoginRepositoryModule(), coreComponent);
    }
  }

  private static final class CoreLocalUserProvider implements Provider<LoginLocalDataSource> {
    private final CoreComponent coreComponent;

    public CoreLocalUserProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LoginLocalDataSource get() {
      // Like the adapters below, asks the core component on every get() and throws
      // NullPointerException if the result is null.
      return Preconditions.checkNotNullFromComponent(coreComponent.provideLocalUser());
    }
  }

  private static final class CoreAuthTokenProvider implements Provider<AuthTokenLocalDataSource> {
    private final CoreComponent coreComponent;

    public CoreAuthTokenProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AuthTokenLocalDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideAuthToken());
    }
  }

  private static final class CoreRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    public CoreRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }

  private static final class CoreUserServiceProvider implements Provider<UserService> {
    private final CoreComponent coreComponent;

    public CoreUserServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideUserService());
    }
  }

  private static final class CoreWeChatManagerProvider implements Provider<WeChatManager> {
    private final CoreComponent coreComponent;

    public CoreWeChatManagerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public WeChatManager get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.providerWeChatManager());
    }
  }

  private static final class CoreDatabaseProvider implements Provider<SoltevikDatabase> {
    private final CoreComponent coreComponent;

    public CoreDatabaseProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public SoltevikDatabase get() {
      // Feeds the database data source, which this component does not cache itself.
      return Preconditions.checkNotNullFromComponent(coreComponent.provideDatabase());
    }
  }
}
