/*
 * Supplies an AddressRepository by taking an AddressRemoteDataSource from its provider and passing
 * it to AddressRepositoryModule.provideAddressRepository. get() is the instance path. The static
 * provideAddressRepository makes the same module call for callers that already hold the data
 * source.
 */
package com.soltevik.android.core.dagger;

import com.soltevik.android.core.feature.address.AddressRemoteDataSource;
import com.soltevik.android.core.feature.address.AddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressRepositoryModule_ProvideAddressRepositoryFactory implements Factory<AddressRepository> {
  private final AddressRepositoryModule module;

  private final Provider<AddressRemoteDataSource> addressRemoteDataSourceProvider;

  public AddressRepositoryModule_ProvideAddressRepositoryFactory(
      AddressRepositoryModule module,
      Provider<AddressRemoteDataSource> addressRemoteDataSourceProvider) {
    this.module = module;
    this.addressRemoteDataSourceProvider = addressRemoteDataSourceProvider;
  }

  @Override
  public AddressRepository get() {
    // The provider is queried on every get() and nothing is cached here, so whether repeated calls
    // share one repository depends on the module and on the provider's scope.
    return provideAddressRepository(module, addressRemoteDataSourceProvider.get());
  }

  public static AddressRepositoryModule_ProvideAddressRepositoryFactory create(
      AddressRepositoryModule module,
      Provider<AddressRemoteDataSource> addressRemoteDataSourceProvider) {
    return new AddressRepositoryModule_ProvideAddressRepositoryFactory(module, addressRemoteDataSourceProvider);
  }

  public static AddressRepository provideAddressRepository(AddressRepositoryModule instance,
      AddressRemoteDataSource addressRemoteDataSource) {
    // Throws NullPointerException when the module returns null, so a null repository never leaves
    // this method.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressRepository(addressRemoteDataSource));
  }
}
