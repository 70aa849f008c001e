/*
 * Sets the viewModel field of an AddressListActivity. Each injectMembers call asks the provider
 * for a view model and passes it to injectViewModel. Whether the activity gets a fresh or shared
 * view model depends only on the provider passed to create.
 */
package com.soltevik.android.mine.ui.activity;

import com.soltevik.android.mine.ui.viewmodel.AddressListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListActivity_MembersInjector implements MembersInjector<AddressListActivity> {
  private final Provider<AddressListViewModel> viewModelProvider;

  public AddressListActivity_MembersInjector(Provider<AddressListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddressListActivity> create(
      Provider<AddressListViewModel> viewModelProvider) {
    return new AddressListActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AddressListActivity instance,
      AddressListViewModel viewModel) {
    // A direct field write, so the field must stay visible within the package; calling it twice
    // simply replaces the earlier value.
    instance.viewModel = viewModel;
  }
}
