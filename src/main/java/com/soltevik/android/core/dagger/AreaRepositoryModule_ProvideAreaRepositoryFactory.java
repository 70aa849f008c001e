/*
 * Supplies an AreaRepository on top of an AreaDatabaseHelper: each get() resolves the helper
 * through its provider, then calls AreaRepositoryModule.provideAreaRepository and checks that the
 * result is non-null.
 */
package com.soltevik.android.core.dagger;

import com.soltevik.android.core.data.database.AreaDatabaseHelper;
import com.soltevik.android.core.data.database.AreaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaRepositoryModule_ProvideAreaRepositoryFactory implements Factory<AreaRepository> {
  private final AreaRepositoryModule module;

  /**
   * Read once per get(). The factory never stores the helper it receives, so each call may see a
   * different helper if the provider is unscoped.
   */
  private final Provider<AreaDatabaseHelper> databaseHelperProvider;

  public AreaRepositoryModule_ProvideAreaRepositoryFactory(AreaRepositoryModule module,
      Provider<AreaDatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public AreaRepository get() {
    return provideAreaRepository(module, databaseHelperProvider.get());
  }

  public static AreaRepositoryModule_ProvideAreaRepositoryFactory create(
      AreaRepositoryModule module, Provider<AreaDatabaseHelper> databaseHelperProvider) {
    return new AreaRepositoryModule_ProvideAreaRepositoryFactory(module, databaseHelperProvider);
  }

  public static AreaRepository provideAreaRepository(AreaRepositoryModule instance,
      AreaDatabaseHelper databaseHelper) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideAreaRepository(databaseHelper));
  }
}
