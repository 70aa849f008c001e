/*
 * Supplies an HttpLoggingInterceptor from CoreModule.provideLoggingInterceptor, with no
 * dependencies and a null result rejected.
 */
package com.soltevik.android.core.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class CoreModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final CoreModule module;

  public CoreModule_ProvideLoggingInterceptorFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // No configuration happens here; the interceptor is used exactly as the module returns it, and
    // a new module call is made each time.
    return provideLoggingInterceptor(module);
  }

  public static CoreModule_ProvideLoggingInterceptorFactory create(CoreModule module) {
    return new CoreModule_ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
