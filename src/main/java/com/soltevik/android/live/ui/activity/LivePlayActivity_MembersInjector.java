/*
 * Sets the viewModel field of a LivePlayActivity from a provider. injectMembers reads the provider
 * once per call, and the static injectViewModel allows direct assignment of a view model built
 * elsewhere.
 */
package com.soltevik.android.live.ui.activity;

import com.soltevik.android.live.ui.vm.LivePlayViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlayActivity_MembersInjector implements MembersInjector<LivePlayActivity> {
  private final Provider<LivePlayViewModel> viewModelProvider;

  public LivePlayActivity_MembersInjector(Provider<LivePlayViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LivePlayActivity> create(
      Provider<LivePlayViewModel> viewModelProvider) {
    return new LivePlayActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LivePlayActivity instance) {
    // The provider is asked again for every injected activity; reuse across activities depends on
    // its scoping.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LivePlayActivity instance, LivePlayViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
