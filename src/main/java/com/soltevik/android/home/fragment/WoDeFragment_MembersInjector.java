/*
 * Dagger members injector for WoDeFragment: injectMembers takes a MineViewModel from the provider
 * and passes it to injectViewModel, which assigns the fragment's package-visible viewModel field
 * directly.
 */
package com.soltevik.android.home.fragment;

import com.soltevik.android.ui.vm.MineViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WoDeFragment_MembersInjector implements MembersInjector<WoDeFragment> {
  private final Provider<MineViewModel> viewModelProvider;

  public WoDeFragment_MembersInjector(Provider<MineViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WoDeFragment> create(
      Provider<MineViewModel> viewModelProvider) {
    return new WoDeFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WoDeFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(WoDeFragment instance, MineViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
