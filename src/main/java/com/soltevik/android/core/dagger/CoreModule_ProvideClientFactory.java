/*
 * Supplies an OkHttpClient from three inputs: a BaseInterceptor, an HttpLoggingInterceptor and a
 * GsonConverterFactory. Each comes from its own provider and is passed to
 * CoreModule.provideClient, and the result is checked for null before it is returned. The inputs
 * match the output types of CoreModule_ProvideBaseInterceptorFactory,
 * CoreModule_ProvideLoggingInterceptorFactory and CoreModule_ProvideConverterGsonFactoryFactory.
 */
package com.soltevik.android.core.dagger;

import com.soltevik.android.core.network.BaseInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

public final class CoreModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final CoreModule module;

  private final Provider<BaseInterceptor> baseInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * All three providers are stored unresolved. None is called until get(), so building this
   * factory creates none of the inputs.
   */
  public CoreModule_ProvideClientFactory(CoreModule module,
      Provider<BaseInterceptor> baseInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.baseInterceptorProvider = baseInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the base interceptor is resolved first, then
    // the logging interceptor, then the converter factory. A provider that throws stops the later
    // ones from running.
    return provideClient(module, baseInterceptorProvider.get(), loggingInterceptorProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static CoreModule_ProvideClientFactory create(CoreModule module,
      Provider<BaseInterceptor> baseInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new CoreModule_ProvideClientFactory(module, baseInterceptorProvider, loggingInterceptorProvider, gsonConverterFactoryProvider);
  }

  public static OkHttpClient provideClient(CoreModule instance, BaseInterceptor baseInterceptor,
      HttpLoggingInterceptor loggingInterceptor, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideClient(baseInterceptor, loggingInterceptor, gsonConverterFactory));
  }
}
