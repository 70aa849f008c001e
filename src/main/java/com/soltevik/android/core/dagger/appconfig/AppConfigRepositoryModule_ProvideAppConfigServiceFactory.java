/*
 * Supplies an AppConfigService by taking a Retrofit from the given provider and passing it to the
 * module's provideAppConfigService, with the result null-checked. Each get() asks for Retrofit
 * again and calls the module again. Whether services share one Retrofit depends only on the
 * Provider passed to create.
 */
package com.soltevik.android.core.dagger.appconfig;

import com.soltevik.android.core.data.service.AppConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppConfigRepositoryModule_ProvideAppConfigServiceFactory implements Factory<AppConfigService> {
  private final AppConfigRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppConfigRepositoryModule_ProvideAppConfigServiceFactory(AppConfigRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppConfigService get() {
    return provideAppConfigService(module, retrofitProvider.get());
  }

  public static AppConfigRepositoryModule_ProvideAppConfigServiceFactory create(
      AppConfigRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AppConfigRepositoryModule_ProvideAppConfigServiceFactory(module, retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can use this directly and get the same null check without
   * building a factory.
   */
  public static AppConfigService provideAppConfigService(AppConfigRepositoryModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigService(retrofit));
  }
}
