/*
 * Supplies a LoginLocalDataSource built from an Android Context: get() resolves the Context
 * through its provider and hands it to CoreModule.provideLocalUser, rejecting a null result.
 */
package com.soltevik.android.core.dagger;

import android.content.Context;

import com.soltevik.android.core.data.prefs.LoginLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideLocalUserFactory implements Factory<LoginLocalDataSource> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  /**
   * Keeps only the module and an unresolved Context provider; no Context is touched until get().
   */
  public CoreModule_ProvideLocalUserFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginLocalDataSource get() {
    return provideLocalUser(module, contextProvider.get());
  }

  public static CoreModule_ProvideLocalUserFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideLocalUserFactory(module, contextProvider);
  }

  public static LoginLocalDataSource provideLocalUser(CoreModule instance, Context context) {
    // Throws NullPointerException when provideLocalUser returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalUser(context));
  }
}
