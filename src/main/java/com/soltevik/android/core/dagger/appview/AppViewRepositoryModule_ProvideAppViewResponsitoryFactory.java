/*
 * Supplies the AppViewRepository binding by chaining two providers. get() resolves an
 * AppViewRemoteDataSource from the data-source provider, then asks the module to build the
 * repository around it. A null repository raises a NullPointerException. No instance is kept
 * between calls, so any scoping must come from the provider that wraps this factory.
 */
package com.soltevik.android.core.dagger.appview;

import com.soltevik.android.core.feature.appview.AppViewRemoteDataSource;
import com.soltevik.android.core.feature.appview.AppViewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppViewRepositoryModule_ProvideAppViewResponsitoryFactory implements Factory<AppViewRepository> {
  private final AppViewRepositoryModule module;

  private final Provider<AppViewRemoteDataSource> dataSourceProvider;

  public AppViewRepositoryModule_ProvideAppViewResponsitoryFactory(AppViewRepositoryModule module,
      Provider<AppViewRemoteDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AppViewRepository get() {
    // The data source is resolved first because the module method needs it as its only argument,
    // and that resolution may itself build a service through another factory.
    return provideAppViewResponsitory(module, dataSourceProvider.get());
  }

  public static AppViewRepositoryModule_ProvideAppViewResponsitoryFactory create(
      AppViewRepositoryModule module,
      Provider<AppViewRemoteDataSource> dataSourceProvider) {
    return new AppViewRepositoryModule_ProvideAppViewResponsitoryFactory(module, dataSourceProvider);
  }

  public static AppViewRepository provideAppViewResponsitory(AppViewRepositoryModule instance,
      AppViewRemoteDataSource dataSource) {
    // The static form lets callers skip the factory object when they already hold a module and a
    // data source. The null check still applies on that path.
    return Preconditions.checkNotNullFromProvides(instance.provideAppViewResponsitory(dataSource));
  }
}
