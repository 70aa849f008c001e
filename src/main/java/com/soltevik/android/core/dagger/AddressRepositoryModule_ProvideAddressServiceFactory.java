/*
 * Supplies an AddressService by taking a Retrofit instance from its provider and handing it to
 * AddressRepositoryModule.provideAddressService, rejecting a null result.
 */
package com.soltevik.android.core.dagger;

import com.soltevik.android.core.data.service.AddressService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressRepositoryModule_ProvideAddressServiceFactory implements Factory<AddressService> {
  private final AddressRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddressRepositoryModule_ProvideAddressServiceFactory(AddressRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressService get() {
    // Retrofit is fetched from its provider on each call, before the module method runs; no
    // instance is kept in this class.
    return provideAddressService(module, retrofitProvider.get());
  }

  public static AddressRepositoryModule_ProvideAddressServiceFactory create(
      AddressRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AddressRepositoryModule_ProvideAddressServiceFactory(module, retrofitProvider);
  }

  public static AddressService provideAddressService(AddressRepositoryModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here rather than a null service for
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressService(retrofit));
  }
}
