/*
 * Builds an UrlTranslatorService for injection: get() obtains Retrofit from retrofitProvider and
 * delegates to UrlTranslatorModule.provideService. The static provideService does the same for a
 * Retrofit already in hand.
 */
package com.soltevik.android.core.dagger.translator;

import com.soltevik.android.core.data.service.UrlTranslatorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UrlTranslatorModule_ProvideServiceFactory implements Factory<UrlTranslatorService> {
  private final UrlTranslatorModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UrlTranslatorModule_ProvideServiceFactory(UrlTranslatorModule module,
                                                   Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UrlTranslatorService get() {
    // Every get() calls the module again, so any single shared service has to come from scoping
    // outside this class.
    return provideService(module, retrofitProvider.get());
  }

  public static UrlTranslatorModule_ProvideServiceFactory create(UrlTranslatorModule module,
                                                                 Provider<Retrofit> retrofitProvider) {
    return new UrlTranslatorModule_ProvideServiceFactory(module, retrofitProvider);
  }

  public static UrlTranslatorService provideService(UrlTranslatorModule module,
                                                    Retrofit retrofit) {
    // The module's return value must not be null; checkNotNullFromProvides throws a
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(module.provideService(retrofit));
  }
}
