/*
 * Builds AppLocalDataSource for Dagger by pulling SharedPreferences from the stored provider
 * whenever get() runs. The static create() and newInstance() let wiring code make the factory, or
 * the object itself, without constructing anything else first.
 */
package com.soltevik.android.core.data.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLocalDataSource_Factory implements Factory<AppLocalDataSource> {
  private final Provider<SharedPreferences> prefsProvider;

  public AppLocalDataSource_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppLocalDataSource get() {
    // Caches nothing, so repeated calls reach the provider each time.
    return newInstance(prefsProvider.get());
  }

  public static AppLocalDataSource_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new AppLocalDataSource_Factory(prefsProvider);
  }

  public static AppLocalDataSource newInstance(SharedPreferences prefs) {
    return new AppLocalDataSource(prefs);
  }
}
