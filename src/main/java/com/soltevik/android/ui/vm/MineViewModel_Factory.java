/*
 * Builds MineViewModel for Dagger from a LoginRepository and a DatabaseDataSource. Each get()
 * draws one value from each stored provider and hands them to newInstance, which calls the
 * constructor in that order. create only wraps the two providers in a new factory.
 */
package com.soltevik.android.ui.vm;

import com.soltevik.android.core.data.database.DatabaseDataSource;
import com.soltevik.android.core.feature.token.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<DatabaseDataSource> databaseDataSourceProvider;

  public MineViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<DatabaseDataSource> databaseDataSourceProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.databaseDataSourceProvider = databaseDataSourceProvider;
  }

  @Override
  public MineViewModel get() {
    // Both providers are asked afresh on every call, so each new view model sees whatever
    // instances their scoping yields.
    return newInstance(loginRepositoryProvider.get(), databaseDataSourceProvider.get());
  }

  public static MineViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<DatabaseDataSource> databaseDataSourceProvider) {
    return new MineViewModel_Factory(loginRepositoryProvider, databaseDataSourceProvider);
  }

  /**
   * Direct construction path that skips the providers when both dependencies are already at hand.
   */
  public static MineViewModel newInstance(LoginRepository loginRepository,
      DatabaseDataSource databaseDataSource) {
    return new MineViewModel(loginRepository, databaseDataSource);
  }
}
