/*
 * Supplies an existing RewardAnchorDialog with its RewardViewModel by writing the dialog's
 * viewModel field directly. injectMembers asks the stored provider for a value and hands it to the
 * static injectViewModel.
 */
package com.soltevik.android.live.ui.dialog;

import com.soltevik.android.live.ui.vm.RewardViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardAnchorDialog_MembersInjector implements MembersInjector<RewardAnchorDialog> {
  private final Provider<RewardViewModel> viewModelProvider;

  public RewardAnchorDialog_MembersInjector(Provider<RewardViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RewardAnchorDialog> create(
      Provider<RewardViewModel> viewModelProvider) {
    return new RewardAnchorDialog_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RewardAnchorDialog instance) {
    // Whether this view model is new or shared depends on how the provider behaves, not on this
    // class.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RewardAnchorDialog instance, RewardViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
