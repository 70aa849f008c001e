/*
 * Builds AddressListViewModel instances from three suppliers: an AddressRepository, an
 * AreaRepository and a GetAddressUserCase. get reads each provider once per call and passes the
 * three results to newInstance, which calls the constructor in that order.
 * GetAddressUserCase_Factory shows that the use case itself is built from an AreaRepository.
 * Whether that repository is the same instance as the one passed here depends on the providers a
 * component wires in.
 */
package com.soltevik.android.mine.ui.viewmodel;

import com.soltevik.android.core.data.database.AreaRepository;
import com.soltevik.android.core.feature.address.AddressRepository;
import com.soltevik.android.mine.domain.GetAddressUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListViewModel_Factory implements Factory<AddressListViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * A GetAddressUserCase_Factory fits here, and it produces a new use case on each get.
   */
  private final Provider<GetAddressUserCase> getAddressUserCaseProvider;

  public AddressListViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<GetAddressUserCase> getAddressUserCaseProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.getAddressUserCaseProvider = getAddressUserCaseProvider;
  }

  @Override
  public AddressListViewModel get() {
    // Argument order must match the constructor: address repository, area repository, use case.
    // Swapping the two repository providers would not compile, because their types differ.
    return newInstance(addressRepositoryProvider.get(), areaRepositoryProvider.get(), getAddressUserCaseProvider.get());
  }

  public static AddressListViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<GetAddressUserCase> getAddressUserCaseProvider) {
    return new AddressListViewModel_Factory(addressRepositoryProvider, areaRepositoryProvider, getAddressUserCaseProvider);
  }

  public static AddressListViewModel newInstance(AddressRepository addressRepository,
      AreaRepository areaRepository, GetAddressUserCase getAddressUserCase) {
    return new AddressListViewModel(addressRepository, areaRepository, getAddressUserCase);
  }
}
