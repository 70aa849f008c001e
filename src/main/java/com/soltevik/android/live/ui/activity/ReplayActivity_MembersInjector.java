/*
 * Sets the viewModel field of a ReplayActivity from a provider. injectMembers fetches one value
 * per call; the static injectViewModel can be used directly to assign a prepared view model.
 */
package com.soltevik.android.live.ui.activity;

import com.soltevik.android.live.ui.vm.ReplayViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplayActivity_MembersInjector implements MembersInjector<ReplayActivity> {
  private final Provider<ReplayViewModel> viewModelProvider;

  public ReplayActivity_MembersInjector(Provider<ReplayViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReplayActivity> create(
      Provider<ReplayViewModel> viewModelProvider) {
    return new ReplayActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ReplayActivity instance) {
    // The provider is called again for each injected activity, so any sharing follows that
    // provider's scoping.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ReplayActivity instance, ReplayViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
