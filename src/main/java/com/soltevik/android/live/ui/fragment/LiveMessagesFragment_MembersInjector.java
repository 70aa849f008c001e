/*
 * Fills the viewModel field of an existing LiveMessagesFragment with a LiveMessagesViewModel taken
 * from the stored provider. injectMembers fetches the value, and the static injectViewModel does
 * the plain assignment.
 */
package com.soltevik.android.live.ui.fragment;

import com.soltevik.android.live.ui.vm.LiveMessagesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveMessagesFragment_MembersInjector implements MembersInjector<LiveMessagesFragment> {
  private final Provider<LiveMessagesViewModel> viewModelProvider;

  public LiveMessagesFragment_MembersInjector(Provider<LiveMessagesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LiveMessagesFragment> create(
      Provider<LiveMessagesViewModel> viewModelProvider) {
    return new LiveMessagesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LiveMessagesFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Being static, this lets a caller that already holds a view model set the field without an
   * injector. Any earlier value in the field is overwritten.
   */
  public static void injectViewModel(LiveMessagesFragment instance,
      LiveMessagesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
