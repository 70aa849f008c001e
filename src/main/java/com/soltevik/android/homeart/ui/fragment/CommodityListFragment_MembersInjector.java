/*
 * Fills the viewModel field of a CommodityListFragment with a CartViewModel, even though the
 * provider has a generic name. injectMembers draws one from the provider per call and assigns it
 * through the static setter.
 */
package com.soltevik.android.homeart.ui.fragment;

import com.soltevik.android.homeart.ui.viewmodel.CartViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommodityListFragment_MembersInjector
    implements MembersInjector<CommodityListFragment> {
  private final Provider<CartViewModel> viewModelProvider;

  public CommodityListFragment_MembersInjector(Provider<CartViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CommodityListFragment> create(
      Provider<CartViewModel> viewModelProvider) {
    return new CommodityListFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CommodityListFragment instance) {
    // Each injection calls get again, so whether fragments share the cart view model depends on
    // the provider's binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CommodityListFragment instance, CartViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
