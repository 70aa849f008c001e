package com.soltevik.android.core.data.database;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 *
 * 创建 本地数据源
 */
public final class DatabaseDataSource_Factory implements Factory<DatabaseDataSource> {
  /**
   * Each get() builds a new DatabaseDataSource around whatever SoltevikDatabase the provider returns.
   * No instance is kept here.
   */
  private final Provider<SoltevikDatabase> databaseProvider;

  public DatabaseDataSource_Factory(Provider<SoltevikDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DatabaseDataSource get() {
    return newInstance(databaseProvider.get());
  }

  public static DatabaseDataSource_Factory create(Provider<SoltevikDatabase> databaseProvider) {
    return new DatabaseDataSource_Factory(databaseProvider);
  }

  public static DatabaseDataSource newInstance(SoltevikDatabase database) {
    return new DatabaseDataSource(database);
  }
}
