/*
 * Wraps CoreModule.provideDatabase so the database can be requested through the Factory interface,
 * with a null result rejected.
 */
package com.soltevik.android.core.dagger;

import com.soltevik.android.core.data.database.SoltevikDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SoltevikDatabase without any dependency. Every get() calls the module again.
 */
public final class CoreModule_ProvideDatabaseFactory implements Factory<SoltevikDatabase> {
  /**
   * The module is the only state, so CoreModule alone decides how the database is created and
   * whether it is reused.
   */
  private final CoreModule module;

  public CoreModule_ProvideDatabaseFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public SoltevikDatabase get() {
    return provideDatabase(module);
  }

  public static CoreModule_ProvideDatabaseFactory create(CoreModule module) {
    return new CoreModule_ProvideDatabaseFactory(module);
  }

  public static SoltevikDatabase provideDatabase(CoreModule instance) {
    // checkNotNullFromProvides turns a null database into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase());
  }
}
