/*
 * Creates AddressEditViewModel instances backed by an AddressRepository. get reads the provider on
 * every call and passes the result to newInstance, so each call builds a new view model. If the
 * provider is cached, all of those view models share one repository.
 */
package com.soltevik.android.mine.ui.viewmodel;

import com.soltevik.android.core.feature.address.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressEditViewModel_Factory implements Factory<AddressEditViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public AddressEditViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public AddressEditViewModel get() {
    // Builds a new view model on each call; this factory keeps no instance of its own.
    return newInstance(addressRepositoryProvider.get());
  }

  public static AddressEditViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new AddressEditViewModel_Factory(addressRepositoryProvider);
  }

  public static AddressEditViewModel newInstance(AddressRepository addressRepository) {
    return new AddressEditViewModel(addressRepository);
  }
}
