/*
 * Sets the wishViewModel field of a WishActivity. injectMembers takes a view model from the
 * provider and passes it to injectWishViewModel. DaggerWishComponent calls injectWishViewModel
 * directly with the view model from its own wishViewModel method.
 */
package com.soltevik.android.mine.ui.activity;

import com.soltevik.android.mine.ui.viewmodel.WishViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishActivity_MembersInjector implements MembersInjector<WishActivity> {
  private final Provider<WishViewModel> wishViewModelProvider;

  public WishActivity_MembersInjector(Provider<WishViewModel> wishViewModelProvider) {
    this.wishViewModelProvider = wishViewModelProvider;
  }

  public static MembersInjector<WishActivity> create(
      Provider<WishViewModel> wishViewModelProvider) {
    return new WishActivity_MembersInjector(wishViewModelProvider);
  }

  @Override
  public void injectMembers(WishActivity instance) {
    injectWishViewModel(instance, wishViewModelProvider.get());
  }

  public static void injectWishViewModel(WishActivity instance,
      WishViewModel wishViewModel) {
    // The field must be visible within the package for this write to compile, and it stays null
    // until injection.
    instance.wishViewModel = wishViewModel;
  }
}
