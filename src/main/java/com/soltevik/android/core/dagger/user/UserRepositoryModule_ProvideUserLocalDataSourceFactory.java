/*
 * Produces a SharedPreferencesModule from an Android Context: get() takes the Context from
 * contextProvider and passes it to UserRepositoryModule.provideUserLocalDataSource. The static
 * method does the same for a Context already in hand.
 */
package com.soltevik.android.core.dagger.user;

import android.content.Context;

import com.soltevik.android.core.dagger.SharedPreferencesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryModule_ProvideUserLocalDataSourceFactory implements Factory<SharedPreferencesModule> {
  private final UserRepositoryModule module;

  /**
   * Stored but not resolved in the constructor; the Context is read on each get().
   */
  private final Provider<Context> contextProvider;

  public UserRepositoryModule_ProvideUserLocalDataSourceFactory(UserRepositoryModule module,
                                                                Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesModule get() {
    // No result is kept, so repeated calls run the module method each time.
    return provideUserLocalDataSource(module, contextProvider.get());
  }

  public static UserRepositoryModule_ProvideUserLocalDataSourceFactory create(
      UserRepositoryModule module, Provider<Context> contextProvider) {
    return new UserRepositoryModule_ProvideUserLocalDataSourceFactory(module, contextProvider);
  }

  public static SharedPreferencesModule provideUserLocalDataSource(UserRepositoryModule module,
                                                                   Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideUserLocalDataSource(context));
  }
}
