/*
 * Fills the viewModel field of a MineFragment. Each injectMembers call takes a new value from the
 * provider and passes it to injectViewModel, which a component can also call directly with an
 * instance it holds.
 */
package com.soltevik.android.mine.ui.fragment;

import com.soltevik.android.mine.ui.viewmodel.MineViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MineViewModel> viewModelProvider;

  public MineFragment_MembersInjector(Provider<MineViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MineViewModel> viewModelProvider) {
    return new MineFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MineFragment instance, MineViewModel viewModel) {
    // The field is assigned after the fragment is constructed, so code in the fragment that reads
    // it before injection sees null.
    instance.viewModel = viewModel;
  }
}
