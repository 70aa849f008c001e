/*
 * Supplies the Gson instance from CoreModule.provideGson; it takes no dependencies and rejects a
 * null result.
 */
package com.soltevik.android.core.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideGsonFactory implements Factory<Gson> {
  private final CoreModule module;

  public CoreModule_ProvideGsonFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Each call goes back to the module, so whether callers share one Gson is the module's choice.
    return provideGson(module);
  }

  public static CoreModule_ProvideGsonFactory create(CoreModule module) {
    return new CoreModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
