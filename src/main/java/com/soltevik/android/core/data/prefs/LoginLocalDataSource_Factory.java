/*
 * Supplies LoginLocalDataSource to Dagger. get() reads a SharedPreferences from its provider and
 * passes it to newInstance(). That static method is the single construction path, and callers that
 * already hold preferences can use it directly.
 */
package com.soltevik.android.core.data.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginLocalDataSource_Factory implements Factory<LoginLocalDataSource> {
  private final Provider<SharedPreferences> prefsProvider;

  public LoginLocalDataSource_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LoginLocalDataSource get() {
    // Whether calls share preferences depends only on what the provider returns.
    return newInstance(prefsProvider.get());
  }

  public static LoginLocalDataSource_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new LoginLocalDataSource_Factory(prefsProvider);
  }

  public static LoginLocalDataSource newInstance(SharedPreferences prefs) {
    return new LoginLocalDataSource(prefs);
  }
}
