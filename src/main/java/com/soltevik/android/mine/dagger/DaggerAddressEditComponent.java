/*
 * Builds what an AddressEditActivity needs from the Retrofit instance held by a CoreComponent,
 * layering an address service, a remote data source and a repository on top of it. The Builder
 * collects the core component and an optional module. build() wires every provider once in
 * initialize(). Each inject() call then creates a fresh AddressEditViewModel around a repository
 * that is cached for the life of this component.
 */
package com.soltevik.android.mine.dagger;

import com.soltevik.android.core.dagger.AddressRepositoryModule;
import com.soltevik.android.core.dagger.AddressRepositoryModule_ProvideAddressRepositoryFactory;
import com.soltevik.android.core.dagger.AddressRepositoryModule_ProvideAddressServiceFactory;
import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.data.service.AddressService;
import com.soltevik.android.core.feature.address.AddressRemoteDataSource;
import com.soltevik.android.core.feature.address.AddressRemoteDataSource_Factory;
import com.soltevik.android.core.feature.address.AddressRepository;
import com.soltevik.android.mine.ui.activity.AddressEditActivity;
import com.soltevik.android.mine.ui.activity.AddressEditActivity_MembersInjector;
import com.soltevik.android.mine.ui.viewmodel.AddressEditViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public final class DaggerAddressEditComponent implements AddressEditComponent {
  private Provider<AddressService> provideAddressServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AddressRepository> provideAddressRepositoryProvider;

  private Provider<AddressRemoteDataSource> addressRemoteDataSourceProvider;

  private DaggerAddressEditComponent(
      AddressRepositoryModule addressRepositoryModuleParam,
      CoreComponent coreComponent) {
    initialize(addressRepositoryModuleParam, coreComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new view model is made on every call, but the repository provider is wrapped in DoubleCheck,
   * so all view models from one component share one repository.
   */
  private AddressEditViewModel addressEditViewModel() {
    return new AddressEditViewModel(provideAddressRepositoryProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AddressRepositoryModule addressRepositoryModuleParam,
      final CoreComponent coreComponent) {
    // Each factory receives the provider field itself, so this must be assigned before the service
    // factory is created; reordering would pass a null provider into it.
    this.provideRetrofitProvider = new CoreRetrofitProvider(coreComponent);
    this.provideAddressServiceProvider =
        DoubleCheck.provider(AddressRepositoryModule_ProvideAddressServiceFactory.create(
            addressRepositoryModuleParam, provideRetrofitProvider));
    // Not cached on its own; in this component it is only read by the repository factory, whose
    // result is cached.
    this.addressRemoteDataSourceProvider =
        AddressRemoteDataSource_Factory.create(provideAddressServiceProvider);
    this.provideAddressRepositoryProvider =
        DoubleCheck.provider(
            AddressRepositoryModule_ProvideAddressRepositoryFactory.create(
                addressRepositoryModuleParam, addressRemoteDataSourceProvider));
  }

  @Override
  public void inject(AddressEditActivity activity) {
    injectAddressEditActivity(activity);
  }

  private AddressEditActivity injectAddressEditActivity(AddressEditActivity instance) {
    AddressEditActivity_MembersInjector.injectViewModel(instance, addressEditViewModel());
    return instance;
  }

  public static final class Builder {
    private AddressRepositoryModule addressRepositoryModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder addressRepositoryModule(AddressRepositoryModule addressRepositoryModuleParam) {
      this.addressRepositoryModule = Preconditions.checkNotNull(addressRepositoryModuleParam);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public AddressEditComponent build() {
      // The module is optional and falls back to a default-constructed one, while a missing
      // CoreComponent makes checkBuilderRequirement throw IllegalStateException.
      if (addressRepositoryModule == null) {
        this.addressRepositoryModule = new AddressRepositoryModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerAddressEditComponent(addressRepositoryModule, coreComponent);
    }
  }

  private static final class CoreRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    public CoreRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // Asks the core component on every get() and throws NullPointerException if it returns null;
      // the cached service above means later injections reuse its result.
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }
}
