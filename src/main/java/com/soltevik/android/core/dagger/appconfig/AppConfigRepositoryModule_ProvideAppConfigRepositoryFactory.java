/*
 * Builds an AppConfigRepository from a remote data resource, a local data resource and an
 * AdLocalDataSource, each taken from its own Provider. The constructor and create only store the
 * module and the three providers. get() asks each provider for a value, passes the three values to
 * the module's provideAppConfigRepository, and null-checks the result. Nothing is cached here, so
 * each get() asks every provider again and calls the module again. Whether one repository is
 * shared, and whether its dependencies are shared, depends on how this factory and the providers
 * passed in are wrapped, for example with DoubleCheck.
 */
package com.soltevik.android.core.dagger.appconfig;

import com.soltevik.android.core.data.prefs.AdLocalDataSource;
import com.soltevik.android.core.feature.appConfig.AppConfigLocalDataResource;
import com.soltevik.android.core.feature.appConfig.AppConfigRemoteDataResource;
import com.soltevik.android.core.feature.appConfig.AppConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppConfigRepositoryModule_ProvideAppConfigRepositoryFactory implements Factory<AppConfigRepository> {
  private final AppConfigRepositoryModule module;

  private final Provider<AppConfigRemoteDataResource> dataResourceProvider;

  private final Provider<AppConfigLocalDataResource> localDataResourceProvider;

  private final Provider<AdLocalDataSource> adLocalDataSourceProvider;

  public AppConfigRepositoryModule_ProvideAppConfigRepositoryFactory(AppConfigRepositoryModule module,
      Provider<AppConfigRemoteDataResource> dataResourceProvider,
      Provider<AppConfigLocalDataResource> localDataResourceProvider,
      Provider<AdLocalDataSource> adLocalDataSourceProvider) {
    this.module = module;
    this.dataResourceProvider = dataResourceProvider;
    this.localDataResourceProvider = localDataResourceProvider;
    this.adLocalDataSourceProvider = adLocalDataSourceProvider;
  }

  @Override
  public AppConfigRepository get() {
    // The three provider calls run in argument order before the module is called. An exception
    // from any of them aborts the call without reaching the module.
    return provideAppConfigRepository(module, dataResourceProvider.get(), localDataResourceProvider.get(), adLocalDataSourceProvider.get());
  }

  public static AppConfigRepositoryModule_ProvideAppConfigRepositoryFactory create(
      AppConfigRepositoryModule module,
      Provider<AppConfigRemoteDataResource> dataResourceProvider,
      Provider<AppConfigLocalDataResource> localDataResourceProvider,
      Provider<AdLocalDataSource> adLocalDataSourceProvider) {
    return new AppConfigRepositoryModule_ProvideAppConfigRepositoryFactory(module, dataResourceProvider, localDataResourceProvider, adLocalDataSourceProvider);
  }

  public static AppConfigRepository provideAppConfigRepository(AppConfigRepositoryModule instance,
      AppConfigRemoteDataResource dataResource, AppConfigLocalDataResource localDataResource,
      AdLocalDataSource adLocalDataSource) {
    // A null from the module becomes a NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigRepository(dataResource, localDataResource, adLocalDataSource));
  }
}
