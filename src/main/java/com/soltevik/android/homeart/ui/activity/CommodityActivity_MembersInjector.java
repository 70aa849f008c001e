/*
 * Fills two fields of a CommodityActivity, viewModel and cartViewModel, from the providers passed
 * in at construction. injectMembers reads each provider once per call and assigns the results
 * through the static inject methods, which can also be called alone to set a single field.
 */
package com.soltevik.android.homeart.ui.activity;

import com.soltevik.android.homeart.ui.viewmodel.CartViewModel;
import com.soltevik.android.homeart.ui.viewmodel.CommodityViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommodityActivity_MembersInjector
    implements MembersInjector<CommodityActivity> {
  private final Provider<CommodityViewModel> viewModelProvider;

  private final Provider<CartViewModel> cartViewModelProvider;

  public CommodityActivity_MembersInjector(Provider<CommodityViewModel> viewModelProvider,
      Provider<CartViewModel> cartViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.cartViewModelProvider = cartViewModelProvider;
  }

  public static MembersInjector<CommodityActivity> create(
      Provider<CommodityViewModel> viewModelProvider,
      Provider<CartViewModel> cartViewModelProvider) {
    return new CommodityActivity_MembersInjector(viewModelProvider, cartViewModelProvider);
  }

  @Override
  public void injectMembers(CommodityActivity instance) {
    // The commodity view model is fetched and set before the cart view model, so if the cart
    // provider throws, viewModel is already assigned.
    injectViewModel(instance, viewModelProvider.get());
    injectCartViewModel(instance, cartViewModelProvider.get());
  }

  public static void injectViewModel(CommodityActivity instance, CommodityViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCartViewModel(CommodityActivity instance, CartViewModel cartViewModel) {
    instance.cartViewModel = cartViewModel;
  }
}
