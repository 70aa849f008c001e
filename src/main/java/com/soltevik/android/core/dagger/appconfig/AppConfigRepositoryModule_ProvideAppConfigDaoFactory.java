/*
 * Supplies an AppConfigDao by calling provideAppConfigDao on the module given to create. It adds
 * no caching, so each get() calls the module again. The result passes through
 * checkNotNullFromProvides, which throws rather than hand out null.
 */
package com.soltevik.android.core.dagger.appconfig;

import com.soltevik.android.core.data.database.AppConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigRepositoryModule_ProvideAppConfigDaoFactory implements Factory<AppConfigDao> {
  private final AppConfigRepositoryModule module;

  public AppConfigRepositoryModule_ProvideAppConfigDaoFactory(AppConfigRepositoryModule module) {
    this.module = module;
  }

  @Override
  public AppConfigDao get() {
    return provideAppConfigDao(module);
  }

  public static AppConfigRepositoryModule_ProvideAppConfigDaoFactory create(
      AppConfigRepositoryModule module) {
    return new AppConfigRepositoryModule_ProvideAppConfigDaoFactory(module);
  }

  /**
   * This static form applies the same null check for callers that hold a module but no factory.
   */
  public static AppConfigDao provideAppConfigDao(AppConfigRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigDao());
  }
}
