/*
 * Creates an UrlTranslatorRepository by taking an UrlTranslatorRemoteDataSource from its provider
 * and passing it to UrlTranslatorModule.provideUrlTranslatorRepository. create() and the static
 * method offer the same construction with or without a factory instance.
 */
package com.soltevik.android.core.dagger.translator;

import com.soltevik.android.core.feature.translator.UrlTranslatorRemoteDataSource;
import com.soltevik.android.core.feature.translator.UrlTranslatorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrlTranslatorModule_ProvideUrlTranslatorRepositoryFactory implements Factory<UrlTranslatorRepository> {
  private final UrlTranslatorModule module;

  /**
   * Read only inside get(); the constructor just stores the provider, so no data source is built
   * until a repository is requested.
   */
  private final Provider<UrlTranslatorRemoteDataSource> dataSourceProvider;

  public UrlTranslatorModule_ProvideUrlTranslatorRepositoryFactory(UrlTranslatorModule module,
                                                                   Provider<UrlTranslatorRemoteDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UrlTranslatorRepository get() {
    // A new module call happens on each get(), and each call may receive a different data source
    // if the provider is unscoped.
    return provideUrlTranslatorRepository(module, dataSourceProvider.get());
  }

  public static UrlTranslatorModule_ProvideUrlTranslatorRepositoryFactory create(
      UrlTranslatorModule module, Provider<UrlTranslatorRemoteDataSource> dataSourceProvider) {
    return new UrlTranslatorModule_ProvideUrlTranslatorRepositoryFactory(module, dataSourceProvider);
  }

  public static UrlTranslatorRepository provideUrlTranslatorRepository(UrlTranslatorModule module,
                                                                       UrlTranslatorRemoteDataSource dataSource) {
    // Fails fast with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideUrlTranslatorRepository(dataSource));
  }
}
