/*
 * Supplies a WeiBoManager built from an Android Context, which get() takes from its provider and
 * passes to CoreModule.provideWeiBo. A null result is rejected.
 */
package com.soltevik.android.core.dagger;

import android.content.Context;

import com.soltevik.android.core.weibo.WeiBoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideWeiBoFactory implements Factory<WeiBoManager> {
  private final CoreModule module;

  /**
   * Stored unresolved, so the Context is only obtained when a manager is requested.
   */
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideWeiBoFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WeiBoManager get() {
    return provideWeiBo(module, contextProvider.get());
  }

  public static CoreModule_ProvideWeiBoFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideWeiBoFactory(module, contextProvider);
  }

  public static WeiBoManager provideWeiBo(CoreModule instance, Context context) {
    // Throws NullPointerException if provideWeiBo returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWeiBo(context));
  }
}
