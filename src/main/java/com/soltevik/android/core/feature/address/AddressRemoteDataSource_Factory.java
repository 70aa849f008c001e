/*
 * Builds an AddressRemoteDataSource for Dagger around an AddressService that the held provider
 * yields on every get(). create() wraps a provider, and newInstance() skips providers when a
 * service is already at hand.
 */
package com.soltevik.android.core.feature.address;

import com.soltevik.android.core.data.service.AddressService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRemoteDataSource_Factory implements Factory<AddressRemoteDataSource> {
  private final Provider<AddressService> addressServiceProvider;

  public AddressRemoteDataSource_Factory(Provider<AddressService> addressServiceProvider) {
    this.addressServiceProvider = addressServiceProvider;
  }

  @Override
  public AddressRemoteDataSource get() {
    return newInstance(addressServiceProvider.get());
  }

  public static AddressRemoteDataSource_Factory create(
      Provider<AddressService> addressServiceProvider) {
    return new AddressRemoteDataSource_Factory(addressServiceProvider);
  }

  /**
   * Nothing is checked here, and the service goes straight to the constructor.
   */
  public static AddressRemoteDataSource newInstance(AddressService addressService) {
    return new AddressRemoteDataSource(addressService);
  }
}
