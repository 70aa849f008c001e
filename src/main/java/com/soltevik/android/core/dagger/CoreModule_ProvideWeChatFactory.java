/*
 * Supplies a WeChatManager built from an Android Context: get() resolves the Context through its
 * provider and passes it to CoreModule.provideWeChat, refusing a null result.
 */
package com.soltevik.android.core.dagger;

import android.content.Context;

import com.soltevik.android.core.wechat.WeChatManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideWeChatFactory implements Factory<WeChatManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideWeChatFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WeChatManager get() {
    // Nothing is cached here, so each call builds through the module again with whatever Context
    // the provider gives.
    return provideWeChat(module, contextProvider.get());
  }

  public static CoreModule_ProvideWeChatFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideWeChatFactory(module, contextProvider);
  }

  public static WeChatManager provideWeChat(CoreModule instance, Context context) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWeChat(context));
  }
}
