/*
 * Builds the app's core object graph from a single Context. Builder stores the Context, and
 * build() passes it to the constructor with a new CoreModule and a new UserRepositoryModule. The
 * constructor calls initialize once, and initialize fills every Provider field. Nothing is created
 * until an accessor calls get() on a provider. Every binding except contextProvider and
 * userRemoteDataSourceProvider is wrapped in DoubleCheck.provider, so the first get() builds the
 * object and later calls return that same object for the life of this component.
 */
package com.soltevik.android.core.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevik.android.core.dagger.user.UserRepositoryModule;
import com.soltevik.android.core.dagger.user.UserRepositoryModule_ProvideUserRepositoryFactory;
import com.soltevik.android.core.dagger.user.UserRepositoryModule_ProvideUserServiceFactory;
import com.soltevik.android.core.data.database.SoltevikDatabase;
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource;
import com.soltevik.android.core.data.prefs.LoginLocalDataSource;
import com.soltevik.android.core.data.service.UserService;
import com.soltevik.android.core.feature.user.UserRemoteDataSource;
import com.soltevik.android.core.feature.user.UserRemoteDataSource_Factory;
import com.soltevik.android.core.feature.user.UserRepository;
import com.soltevik.android.core.network.BaseInterceptor;
import com.soltevik.android.core.qq.QQManager;
import com.soltevik.android.core.wechat.WeChatManager;
import com.soltevik.android.core.weibo.WeiBoManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerCoreComponent implements CoreComponent {
  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  private Provider<AuthTokenLocalDataSource> provideAuthTokenProvider;

  private Provider<BaseInterceptor> provideBaseInterceptorProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<GsonConverterFactory> provideConverterGsonFactoryProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<WeChatManager> provideWeChatProvider;

  private Provider<WeiBoManager> provideWeiBoProvider;

  private Provider<Context> contextProvider;

  private Provider<LoginLocalDataSource> provideLocalUserProvider;

  private Provider<SoltevikDatabase> provideDatabaseProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<QQManager> provideQQProvider;

  private final DaggerCoreComponent coreComponent = this;

  private DaggerCoreComponent(CoreModule coreModuleParam,
      UserRepositoryModule userRepositoryModuleParam, Context contextParam) {

    initialize(coreModuleParam, userRepositoryModuleParam, contextParam);
  }

  public static CoreComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CoreModule coreModuleParam,
      final UserRepositoryModule userRepositoryModuleParam, final Context contextParam) {

    // The context and auth-token providers are assigned inline, inside the arguments, so both
    // fields are set before the base interceptor provider that reads them. InstanceFactory wraps
    // the given Context, so each context-dependent binding gets that exact object.
    this.provideBaseInterceptorProvider =
        DoubleCheck.provider(
            CoreModule_ProvideBaseInterceptorFactory.create(
                coreModuleParam, this.provideAuthTokenProvider = DoubleCheck
                    .provider(CoreModule_ProvideAuthTokenFactory
                        .create(coreModuleParam, contextProvider = InstanceFactory.create(contextParam)))));

    this.provideLoggingInterceptorProvider =
        DoubleCheck.provider(CoreModule_ProvideLoggingInterceptorFactory.create(coreModuleParam));

    // Gson has no accessor of its own and is reached only through this converter factory provider.
    this.provideConverterGsonFactoryProvider =
        DoubleCheck.provider(
            CoreModule_ProvideConverterGsonFactoryFactory.create(
                coreModuleParam, this.provideGsonProvider = DoubleCheck
                    .provider(CoreModule_ProvideGsonFactory.create(coreModuleParam))));

    // The client factory captures the interceptor and converter provider fields as they are at
    // this moment, so those fields must already be assigned above. Moving this block earlier would
    // pass nulls. Retrofit and the client share one converter provider, and therefore one
    // GsonConverterFactory.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            CoreModule_ProvideRetrofitFactory.create(
                coreModuleParam,
                this.provideClientProvider =
                    DoubleCheck.provider(
                        CoreModule_ProvideClientFactory.create(
                            coreModuleParam,
                            provideBaseInterceptorProvider,
                            provideLoggingInterceptorProvider,
                            provideConverterGsonFactoryProvider)),
                provideConverterGsonFactoryProvider));

    this.provideWeChatProvider =
        DoubleCheck.provider(CoreModule_ProvideWeChatFactory.create(coreModuleParam, contextProvider));

    this.provideWeiBoProvider =
        DoubleCheck.provider(CoreModule_ProvideWeiBoFactory.create(coreModuleParam, contextProvider));

    this.provideLocalUserProvider =
        DoubleCheck.provider(CoreModule_ProvideLocalUserFactory.create(coreModuleParam, contextProvider));

    this.provideDatabaseProvider =
        DoubleCheck.provider(CoreModule_ProvideDatabaseFactory.create(coreModuleParam));

    // userRemoteDataSourceProvider is not wrapped in DoubleCheck, so each of its get() calls
    // builds a new object. Its only reader here is the scoped repository provider, which calls it
    // once, when the repository is first built. A first request for UserService or UserRepository
    // also builds the Retrofit chain.
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            UserRepositoryModule_ProvideUserRepositoryFactory.create(
                userRepositoryModuleParam, this.userRemoteDataSourceProvider =
                    UserRemoteDataSource_Factory.create(
                        this.provideUserServiceProvider = DoubleCheck.provider(
                            UserRepositoryModule_ProvideUserServiceFactory
                                .create(userRepositoryModuleParam, provideRetrofitProvider))),
                provideLocalUserProvider));

    this.provideQQProvider =
        DoubleCheck.provider(CoreModule_ProvideQQFactory.create(coreModuleParam, contextProvider));
  }

  @Override
  public Retrofit provideRetrofit() {
    // A first call builds the whole network stack: Gson, converter, both interceptors, client, and
    // the auth-token source read from the Context.
    return provideRetrofitProvider.get();
  }

  @Override
  public WeChatManager providerWeChatManager() {
    return provideWeChatProvider.get();
  }

  @Override
  public WeiBoManager providerWeiBoManager() {
    return provideWeiBoProvider.get();
  }

  @Override
  public LoginLocalDataSource provideLocalUser() {
    return provideLocalUserProvider.get();
  }

  @Override
  public AuthTokenLocalDataSource provideAuthToken() {
    return provideAuthTokenProvider.get();
  }

  @Override
  public SoltevikDatabase provideDatabase() {
    return provideDatabaseProvider.get();
  }

  @Override
  public UserRepository provideUserRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public UserService provideUserService() {
    return provideUserServiceProvider.get();
  }

  @Override
  public QQManager provideQQManager() {
    return provideQQProvider.get();
  }

  /**
   * A Context must be supplied before build(). Each build() returns a separate component with its
   * own modules and singletons.
   */
  private static final class Builder implements CoreComponent.Builder {
    private Context context;

    @Override
    public Builder context(Context context) {
      // A null Context fails here at once instead of later at build().
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public CoreComponent build() {
      // This throws IllegalStateException if context() was never called.
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new DaggerCoreComponent(new CoreModule(), new UserRepositoryModule(), context);
    }
  }
}
