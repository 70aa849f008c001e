/*
 * Each get() pulls a SoltevikDatabase from its provider, passes it to the module's
 * provideDatabaseRepository, and null-checks the result.
 */
package com.soltevik.android.core.dagger.appconfig;

import com.soltevik.android.core.data.database.DatabaseDataSource;
import com.soltevik.android.core.data.database.SoltevikDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns a SoltevikDatabase into a DatabaseDataSource through the module, adding no caching of its
 * own.
 */
public final class DatabaseDataSourceModule_ProvideDatabaseRepositoryFactory implements Factory<DatabaseDataSource> {
  private final DatabaseDataSourceModule module;

  private final Provider<SoltevikDatabase> databaseProvider;

  public DatabaseDataSourceModule_ProvideDatabaseRepositoryFactory(DatabaseDataSourceModule module,
      Provider<SoltevikDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DatabaseDataSource get() {
    // The database's lifetime comes from databaseProvider. With a DoubleCheck-wrapped provider,
    // every DatabaseDataSource built here would receive the same database instance.
    return provideDatabaseRepository(module, databaseProvider.get());
  }

  public static DatabaseDataSourceModule_ProvideDatabaseRepositoryFactory create(
      DatabaseDataSourceModule module, Provider<SoltevikDatabase> databaseProvider) {
    return new DatabaseDataSourceModule_ProvideDatabaseRepositoryFactory(module, databaseProvider);
  }

  /**
   * Callers that already hold a database can skip the Provider and still get the null check.
   */
  public static DatabaseDataSource provideDatabaseRepository(DatabaseDataSourceModule instance,
      SoltevikDatabase database) {
    // A null from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseRepository(database));
  }
}
