/*
 * Wires up a WebViewActivity's dependencies with Dagger providers, ending in a WebViewModel for
 * the activity. A Builder takes a required CoreComponent, and the constructor then runs
 * initialize. initialize wraps each CoreComponent accessor in a small Provider and chains those
 * into factories for the token service, the remote login source, the database source and the login
 * repository. Calling inject creates a fresh WebViewModel around the login repository and passes
 * it to the activity's members injector. The token service and login repository sit behind
 * DoubleCheck providers, so each component instance builds them once; the other providers call
 * through to their source on every get.
 */
package com.soltevik.android.ui.activity.web;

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
import com.soltevik.android.ui.activity.WebViewActivity;
import com.soltevik.android.ui.activity.WebViewActivity_MembersInjector;
import com.soltevik.android.ui.vm.WebViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerWebViewComponent implements WebViewComponent {
    private Provider<SoltevikDatabase> provideDatabaseProvider;

    private Provider<DatabaseDataSource> databaseDataSourceProvider;

    private Provider<WeChatManager> providerWeChatManagerProvider;

    private Provider<LoginLocalDataSource> provideLocalUserProvider;

    private Provider<UserService> provideUserServiceProvider;

    private Provider<AuthTokenLocalDataSource> provideAuthTokenProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<TokenService> provideTokenServiceProvider;

    private Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

    private Provider<LoginRepository> provideLoginRepositoryProvider;

    private final DaggerWebViewComponent webViewComponent = this;

    /**
     * Private, so a component can only be made through Builder.build, which always passes a new
     * LoginRepositoryModule alongside the CoreComponent.
     */
    private DaggerWebViewComponent(LoginRepositoryModule loginRepositoryModuleParam, CoreComponent coreComponentParam) {

        initialize(loginRepositoryModuleParam, coreComponentParam);

    }


    public static WebViewComponent.Builder builder() {
        return new DaggerWebViewComponent.Builder();
    }

    /**
     * A new view model on every call, but the repository comes from the DoubleCheck provider, so
     * every view model from this component shares one LoginRepository.
     */
    private WebViewModel webViewModel() {
        return new WebViewModel(provideLoginRepositoryProvider.get());
    }


    /**
     * Order matters: each provider field must be assigned before it is passed to a factory,
     * because Java passes the field's current value. If initialize passed provideRetrofitProvider
     * to the token service factory before assigning it, that factory would hold null. Likewise,
     * the token service must be set before loginRemoteDataSourceProvider, and that must be set
     * before the login repository.
     */
    private void initialize(LoginRepositoryModule loginRepositoryModuleParam, CoreComponent coreComponentParam) {


        this.provideLocalUserProvider = new LocalUserProvider(coreComponentParam);

        this.provideAuthTokenProvider = new AuthTokenProvider(coreComponentParam);

        this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);

        // DoubleCheck memoizes the result: the first get builds a TokenService from Retrofit, and
        // later gets return that same instance for the life of this component.
        this.provideTokenServiceProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideTokenServiceFactory.create(loginRepositoryModuleParam, provideRetrofitProvider));

        this.provideUserServiceProvider = new UserServiceProvider(coreComponentParam);

        this.loginRemoteDataSourceProvider = LoginRemoteDataSource_Factory.create(provideAuthTokenProvider, provideTokenServiceProvider, provideUserServiceProvider);

        this.providerWeChatManagerProvider = new WeChatManagerProvider(coreComponentParam);

        this.provideDatabaseProvider = new DatabaseProvider(coreComponentParam);

        this.databaseDataSourceProvider = DatabaseDataSource_Factory.create(provideDatabaseProvider);

        // Also memoized. Its first get pulls the local user source, the remote login source, the
        // WeChat manager and the database source through the providers above.
        this.provideLoginRepositoryProvider = DoubleCheck.provider(LoginRepositoryModule_ProvideLoginRepositoryFactory.create(loginRepositoryModuleParam, provideLocalUserProvider, loginRemoteDataSourceProvider, providerWeChatManagerProvider, databaseDataSourceProvider));

    }


    @Override
    public void inject(WebViewActivity webViewActivity) {
        injectWebViewActivity(webViewActivity);
    }

    /**
     * Returns the same activity instance so calls can be chained; inject ignores the return value.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
        WebViewActivity_MembersInjector.injectViewModel(instance, webViewModel());

        return instance;
    }


    /**
     * Each nested provider keeps the CoreComponent and forwards get to one of its accessors.
     * checkNotNullFromComponent throws if that accessor returns null, so a missing core dependency
     * fails at lookup time instead of later in a consumer.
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
     * coreComponent is the only required input. The setter rejects null at once, and build throws
     * if the setter was never called.
     */
    private static final class Builder implements WebViewComponent.Builder {
        private CoreComponent coreComponent;

        @Override
        public DaggerWebViewComponent.Builder coreComponent(CoreComponent coreComponentBuilder) {
            this.coreComponent = Preconditions.checkNotNull(coreComponentBuilder);
            return this;
        }


        @Override
        public WebViewComponent build() {
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            // A fresh module per build means the memoized token service and repository belong to
            // this component only, not to any other component built later.
            return new DaggerWebViewComponent(new LoginRepositoryModule(), coreComponent);
        }
    }


}
