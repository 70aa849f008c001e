/*
 * Fills the viewModel field of an AddressEditActivity. injectMembers takes a view model from the
 * provider on each call and passes it to the static injectViewModel. A component may also call
 * injectViewModel directly with a view model it built itself.
 */
package com.soltevik.android.mine.ui.activity;

import com.soltevik.android.mine.ui.viewmodel.AddressEditViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressEditActivity_MembersInjector implements MembersInjector<AddressEditActivity> {
  private final Provider<AddressEditViewModel> viewModelProvider;

  public AddressEditActivity_MembersInjector(Provider<AddressEditViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddressEditActivity> create(
      Provider<AddressEditViewModel> viewModelProvider) {
    return new AddressEditActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddressEditActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AddressEditActivity instance,
      AddressEditViewModel viewModel) {
    // The field is written directly from this same-package class, so it cannot be private, and it
    // holds no value until injection runs.
    instance.viewModel = viewModel;
  }
}
