/*
 * Fills the viewModel and cartViewModel fields of a SpaceDetailActivity with objects drawn from
 * two providers stored at construction. injectMembers calls each provider once per injection in a
 * fixed order, and the static setters let a caller assign either field on its own.
 */
package com.soltevik.android.homeart.ui.activity;

import com.soltevik.android.homeart.ui.viewmodel.CartViewModel;
import com.soltevik.android.homeart.ui.viewmodel.SpaceDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpaceDetailActivity_MembersInjector
    implements MembersInjector<SpaceDetailActivity> {
  private final Provider<SpaceDetailViewModel> viewModelProvider;

  private final Provider<CartViewModel> cartViewModelProvider;

  public SpaceDetailActivity_MembersInjector(Provider<SpaceDetailViewModel> viewModelProvider,
      Provider<CartViewModel> cartViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.cartViewModelProvider = cartViewModelProvider;
  }

  public static MembersInjector<SpaceDetailActivity> create(
      Provider<SpaceDetailViewModel> viewModelProvider,
      Provider<CartViewModel> cartViewModelProvider) {
    return new SpaceDetailActivity_MembersInjector(viewModelProvider, cartViewModelProvider);
  }

  @Override
  public void injectMembers(SpaceDetailActivity instance) {
    // If the cart provider throws, the detail view model has already been written to the activity.
    injectViewModel(instance, viewModelProvider.get());
    injectCartViewModel(instance, cartViewModelProvider.get());
  }

  public static void injectViewModel(SpaceDetailActivity instance,
      SpaceDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Writes the field directly, so the field must be visible from this package.
   */
  public static void injectCartViewModel(SpaceDetailActivity instance, CartViewModel cartViewModel) {
    instance.cartViewModel = cartViewModel;
  }
}
