/*
 * Sets the viewModel field of an AnchorLiveListActivity from a provider. injectMembers fetches one
 * value per call, and the static injectViewModel lets a component set the field without holding an
 * injector instance.
 */
package com.soltevik.android.live.ui.activity;

import com.soltevik.android.live.ui.vm.AnchorLiveListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnchorLiveListActivity_MembersInjector implements MembersInjector<AnchorLiveListActivity> {
  private final Provider<AnchorLiveListViewModel> viewModelProvider;

  public AnchorLiveListActivity_MembersInjector(
      Provider<AnchorLiveListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AnchorLiveListActivity> create(
      Provider<AnchorLiveListViewModel> viewModelProvider) {
    return new AnchorLiveListActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AnchorLiveListActivity instance) {
    // The provider is queried on every call, so whether activities share a view model depends on
    // how that provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AnchorLiveListActivity instance,
      AnchorLiveListViewModel viewModel) {
    // Assigns the field directly, so the activity must keep it non-private and in this package.
    instance.viewModel = viewModel;
  }
}
