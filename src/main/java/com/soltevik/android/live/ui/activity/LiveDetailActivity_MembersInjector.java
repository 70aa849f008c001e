/*
 * Sets the viewModel field of a LiveDetailActivity from a provider. injectMembers takes a fresh
 * value per call; the static injectViewModel can be called directly with an already built view
 * model.
 */
package com.soltevik.android.live.ui.activity;

import com.soltevik.android.live.ui.vm.LiveDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveDetailActivity_MembersInjector implements MembersInjector<LiveDetailActivity> {
  private final Provider<LiveDetailViewModel> viewModelProvider;

  public LiveDetailActivity_MembersInjector(Provider<LiveDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LiveDetailActivity> create(
      Provider<LiveDetailViewModel> viewModelProvider) {
    return new LiveDetailActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LiveDetailActivity instance) {
    // A new get happens for every injected activity, so any sharing of the view model comes only
    // from the provider's own caching.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LiveDetailActivity instance,
      LiveDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
