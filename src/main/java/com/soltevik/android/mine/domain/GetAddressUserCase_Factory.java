/*
 * Creates GetAddressUserCase instances from an AreaRepository supplier. get takes a repository
 * from the provider on every call and passes it to newInstance, so each call yields a new use
 * case. The static create and newInstance let callers either wire a provider or build one
 * directly.
 */
package com.soltevik.android.mine.domain;

import com.soltevik.android.core.data.database.AreaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAddressUserCase_Factory implements Factory<GetAddressUserCase> {
  private final Provider<AreaRepository> areaRepositoryProvider;

  public GetAddressUserCase_Factory(Provider<AreaRepository> areaRepositoryProvider) {
    this.areaRepositoryProvider = areaRepositoryProvider;
  }

  @Override
  public GetAddressUserCase get() {
    return newInstance(areaRepositoryProvider.get());
  }

  public static GetAddressUserCase_Factory create(
      Provider<AreaRepository> areaRepositoryProvider) {
    return new GetAddressUserCase_Factory(areaRepositoryProvider);
  }

  public static GetAddressUserCase newInstance(AreaRepository areaRepository) {
    return new GetAddressUserCase(areaRepository);
  }
}
