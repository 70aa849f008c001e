/*
 * Supplies a BaseInterceptor built from an AuthTokenLocalDataSource: get() resolves the token
 * source through its provider, passes it to CoreModule.provideBaseInterceptor, then rejects a null
 * result. Its input is the type CoreModule_ProvideAuthTokenFactory produces, and its output is the
 * type CoreModule_ProvideClientFactory takes.
 */
package com.soltevik.android.core.dagger;

import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource;
import com.soltevik.android.core.network.BaseInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideBaseInterceptorFactory implements Factory<BaseInterceptor> {
  private final CoreModule module;

  private final Provider<AuthTokenLocalDataSource> authTokenLocalDataSourceProvider;

  public CoreModule_ProvideBaseInterceptorFactory(CoreModule module,
      Provider<AuthTokenLocalDataSource> authTokenLocalDataSourceProvider) {
    this.module = module;
    this.authTokenLocalDataSourceProvider = authTokenLocalDataSourceProvider;
  }

  @Override
  public BaseInterceptor get() {
    // The token source is resolved and the module is called again on every get(); no interceptor
    // is kept here.
    return provideBaseInterceptor(module, authTokenLocalDataSourceProvider.get());
  }

  public static CoreModule_ProvideBaseInterceptorFactory create(CoreModule module,
      Provider<AuthTokenLocalDataSource> authTokenLocalDataSourceProvider) {
    return new CoreModule_ProvideBaseInterceptorFactory(module, authTokenLocalDataSourceProvider);
  }

  public static BaseInterceptor provideBaseInterceptor(CoreModule instance,
      AuthTokenLocalDataSource authTokenLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseInterceptor(authTokenLocalDataSource));
  }
}
