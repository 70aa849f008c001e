/*
 * Sets the viewModel field of a LiveListActivity from a provider. injectMembers pulls one value
 * per call; the static injectViewModel lets a component assign an existing view model directly.
 */
package com.soltevik.android.live.ui.activity;

import com.soltevik.android.live.ui.vm.LiveListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveListActivity_MembersInjector implements MembersInjector<LiveListActivity> {
  private final Provider<LiveListViewModel> viewModelProvider;

  public LiveListActivity_MembersInjector(Provider<LiveListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LiveListActivity> create(
      Provider<LiveListViewModel> viewModelProvider) {
    return new LiveListActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LiveListActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LiveListActivity instance, LiveListViewModel viewModel) {
    // A direct field write, which requires the field to be non-private and visible from this
    // package.
    instance.viewModel = viewModel;
  }
}
