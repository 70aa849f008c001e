/*
 * Dagger Factory for SharedPreferences. Both get() and the static provideSharedPreferences call
 * the module's provideSharedPreferences, which takes no arguments, so this factory holds no
 * providers. The module is fixed at construction, and nothing is cached here.
 */
package com.soltevik.android.core.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  public SharedPreferencesModule_ProvideSharedPreferencesFactory(SharedPreferencesModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }

  public static SharedPreferencesModule_ProvideSharedPreferencesFactory create(
      SharedPreferencesModule module) {
    return new SharedPreferencesModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(SharedPreferencesModule instance) {
    // A null from the module method ends in a NullPointerException here rather than becoming a
    // null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences());
  }
}
