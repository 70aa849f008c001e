/*
 * Supplies an AuthTokenLocalDataSource built from an Android Context: get() resolves the Context
 * through its provider and passes it to CoreModule.provideAuthToken, refusing a null result.
 */
package com.soltevik.android.core.dagger;

import android.content.Context;

import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideAuthTokenFactory implements Factory<AuthTokenLocalDataSource> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideAuthTokenFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthTokenLocalDataSource get() {
    // Nothing is cached, so two get() calls invoke provideAuthToken twice, each with whatever
    // Context the provider returns.
    return provideAuthToken(module, contextProvider.get());
  }

  public static CoreModule_ProvideAuthTokenFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideAuthTokenFactory(module, contextProvider);
  }

  public static AuthTokenLocalDataSource provideAuthToken(CoreModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthToken(context));
  }
}
