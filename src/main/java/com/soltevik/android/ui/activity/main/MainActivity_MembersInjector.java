/*
 * Sets MainActivity.mainViewModel from a Provider. create and the constructor only store the
 * provider, and injectMembers takes a new value from it on each call.
 */
package com.soltevik.android.ui.activity.main;

import com.soltevik.android.ui.vm.MainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

  private final Provider<MainViewModel> mainViewModelProvider;

  public MainActivity_MembersInjector(Provider<MainViewModel> mainViewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainViewModel> mainViewModelProvider) {
    return new MainActivity_MembersInjector(mainViewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  /**
   * Writes the field directly, so mainViewModel must not be private; the static form lets a caller
   * inject a value it already holds.
   */
  public static void injectMainViewModel(MainActivity instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
