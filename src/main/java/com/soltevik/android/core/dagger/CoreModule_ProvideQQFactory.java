/*
 * Supplies a QQManager built from an Android Context by passing the Context from its provider to
 * CoreModule.provideQQ and rejecting a null result.
 */
package com.soltevik.android.core.dagger;

import android.content.Context;

import com.soltevik.android.core.qq.QQManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideQQFactory implements Factory<QQManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideQQFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public QQManager get() {
    // Both the Context provider and the module are consulted afresh on every call.
    return provideQQ(module, contextProvider.get());
  }

  public static CoreModule_ProvideQQFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideQQFactory(module, contextProvider);
  }

  public static QQManager provideQQ(CoreModule instance, Context context) {
    // Throws NullPointerException instead of returning a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideQQ(context));
  }
}
