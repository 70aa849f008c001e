/*
 * Supplies a GsonConverterFactory around a Gson instance: get() takes Gson from its provider and
 * passes it to CoreModule.provideConverterGsonFactory, refusing a null result. Its Gson input is
 * the type CoreModule_ProvideGsonFactory produces.
 */
package com.soltevik.android.core.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class CoreModule_ProvideConverterGsonFactoryFactory implements Factory<GsonConverterFactory> {
  private final CoreModule module;

  private final Provider<Gson> gsonProvider;

  public CoreModule_ProvideConverterGsonFactoryFactory(CoreModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // A new module call happens on every get(), so whether converters are shared across calls
    // depends on the provider and the module.
    return provideConverterGsonFactory(module, gsonProvider.get());
  }

  public static CoreModule_ProvideConverterGsonFactoryFactory create(CoreModule module,
      Provider<Gson> gsonProvider) {
    return new CoreModule_ProvideConverterGsonFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory provideConverterGsonFactory(CoreModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverterGsonFactory(gson));
  }
}
