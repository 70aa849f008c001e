/*
 * Supplies AdLocalDataSource objects to Dagger. Each get() call asks the held provider for a
 * SharedPreferences and passes it to the constructor. create() wraps a provider, and newInstance()
 * builds directly from preferences the caller already holds.
 */
package com.soltevik.android.core.data.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdLocalDataSource_Factory implements Factory<AdLocalDataSource> {
  private final Provider<SharedPreferences> prefsProvider;

  public AdLocalDataSource_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AdLocalDataSource get() {
    // The provider is asked again on every call, so this factory keeps no instance of its own.
    return newInstance(prefsProvider.get());
  }

  public static AdLocalDataSource_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new AdLocalDataSource_Factory(prefsProvider);
  }

  public static AdLocalDataSource newInstance(SharedPreferences prefs) {
    return new AdLocalDataSource(prefs);
  }
}
