/*
 * Builds the object graph for the reset-password screen: a builder that requires a core component,
 * providers wired once at construction, and an inject method that gives the screen a new
 * ResetPasswordViewModel. Most dependencies are forwarded from the core component through small
 * Provider classes. The token service and login repository are wrapped with DoubleCheck, so each
 * component instance creates them at most once and then reuses them. The component must come from
 * builder(), because only the constructor runs initialize(), which fills the provider fields that
 * resetPasswordViewModel() and inject() read.
 */
package com.soltevik.android.login.dagger.reset;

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
import com.soltevik.android.login.ui.activity.ResetPasswordActivity;
import com.soltevik.android.login.ui.activity.ResetPasswordActivity_MembersInjector;
import com.soltevik.android.login.ui.viewmodel.ResetPasswordViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerResetPasswordComponent implements ResetPasswordComponent {
  /**
   * Supplies the user repository and every dependency the nested providers forward. The builder
   * refuses to build without it, so it is never null.
   */
  private final CoreComponent coreComponent;

  private final DaggerResetPasswordComponent resetPasswordComponent = this;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<LoginLocalDataSource> provideLocalUserProvider;

  private Provider<AuthTokenLocalDataSource> provideAuthTokenProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private Provider<WeChatManager> providerWeChatManagerProvider;

  private Provider<SoltevikDatabase> provideDatabaseProvider;

  private Provider<DatabaseDataSource> databaseDataSourceProvider;

  /**
   * Cached per component by DoubleCheck, so every view model this component creates shares one
   * LoginRepository.
   */
  private Provider<LoginRepository> provideLoginRepositoryProvider;

  private DaggerResetPasswordComponent(LoginRepositoryModule loginRepositoryModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    initialize(loginRepositoryModuleParam, coreComponentParam);

  }

  public static ResetPasswordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new view model on every call. The user repository is fetched from the core component
   * each time, and a null result becomes a NullPointerException. The login repository comes from
   * the cached provider and is the same object across calls.
   */
  private ResetPasswordViewModel resetPasswordViewModel() {
    return new ResetPasswordViewModel(Preconditions.checkNotNullFromComponent(coreComponent.provideUserRepository()), provideLoginRepositoryProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginRepositoryModule loginRepositoryModuleParam,
      final CoreComponent coreComponentParam) {
    // Order matters: each create call below receives the current value of the provider fields
    // passed to it. A provider must be assigned before any line that passes it on, or null would
    // be captured.
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    this.provideUserServiceProvider = new UserServiceProvider(coreComponentParam);
    this.provideLocalUserProvider = new LocalUserProvider(coreComponentParam);
    this.provideAuthTokenProvider = new AuthTokenProvider(coreComponentParam);
    // The token service is built from Retrofit on first use and then reused for the life of this
    // component.
    this.provideTokenServiceProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideTokenServiceFactory.create(loginRepositoryModuleParam, provideRetrofitProvider));
    // Not cached itself, but it is only asked for when the cached login repository is first built,
    // so one instance is made per component.
    this.loginRemoteDataSourceProvider = LoginRemoteDataSource_Factory.create(provideAuthTokenProvider, provideTokenServiceProvider, provideUserServiceProvider);
    this.providerWeChatManagerProvider = new WeChatManagerProvider(coreComponentParam);
    this.provideDatabaseProvider = new DatabaseProvider(coreComponentParam);
    this.databaseDataSourceProvider = DatabaseDataSource_Factory.create(provideDatabaseProvider);
    this.provideLoginRepositoryProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideLoginRepositoryFactory.create(loginRepositoryModuleParam, provideLocalUserProvider, loginRemoteDataSourceProvider, providerWeChatManagerProvider, databaseDataSourceProvider));
  }

  @Override
  public void inject(ResetPasswordActivity resetPasswordActivity) {
    injectResetPasswordActivity(resetPasswordActivity);
  }

  /**
   * Writes the activity's viewModel field directly, so each inject call gives the activity a fresh
   * view model.
   */
  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    ResetPasswordActivity_MembersInjector.injectViewModel(instance, resetPasswordViewModel());
    return instance;
  }

  private static final class Builder implements ResetPasswordComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      // Rejects null at once with a NullPointerException instead of waiting for build().
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Deprecated
    @Override
    public Builder sharedPreferences(SharedPreferencesModule sharedPreferencesModule) {
      // Only rejects null. Nothing from the module is kept, so build() depends solely on the core
      // component.
      Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    @Override
    public ResetPasswordComponent build() {
      // Throws IllegalStateException when coreComponent() was never called.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerResetPasswordComponent(new LoginRepositoryModule(), coreComponent);
    }
  }

  /**
   * Forwards to the core component on each get() with no caching of its own, turning a null result
   * into a NullPointerException. The nested providers below follow the same pattern.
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
