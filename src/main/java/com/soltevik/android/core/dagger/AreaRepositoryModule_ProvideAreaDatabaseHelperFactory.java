/*
 * Supplies an AreaDatabaseHelper built from an Android Context: get() takes the Context from its
 * provider and passes it to AreaRepositoryModule.provideAreaDatabaseHelper, whose result must not
 * be null.
 */
package com.soltevik.android.core.dagger;

import android.content.Context;

import com.soltevik.android.core.data.database.AreaDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaRepositoryModule_ProvideAreaDatabaseHelperFactory implements Factory<AreaDatabaseHelper> {
  private final AreaRepositoryModule module;

  /**
   * Held as a provider rather than a Context, so the Context is looked up only when a helper is
   * actually requested.
   */
  private final Provider<Context> contextProvider;

  public AreaRepositoryModule_ProvideAreaDatabaseHelperFactory(AreaRepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AreaDatabaseHelper get() {
    return provideAreaDatabaseHelper(module, contextProvider.get());
  }

  public static AreaRepositoryModule_ProvideAreaDatabaseHelperFactory create(
      AreaRepositoryModule module, Provider<Context> contextProvider) {
    return new AreaRepositoryModule_ProvideAreaDatabaseHelperFactory(module, contextProvider);
  }

  public static AreaDatabaseHelper provideAreaDatabaseHelper(AreaRepositoryModule instance,
      Context context) {
    // Same null rule as get(): a null helper from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAreaDatabaseHelper(context));
  }
}
