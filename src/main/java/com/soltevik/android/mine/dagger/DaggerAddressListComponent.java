/*
 * Assembles what an AddressListActivity needs: an AddressListViewModel that combines an address
 * repository fed by the core Retrofit instance with an area repository backed by a database helper
 * built from the supplied Android Context. The builder requires both a CoreComponent and a Context
 * and always uses default-constructed address and area modules. initialize() wires the area chain
 * and then the address chain, each in dependency order. Every inject() call creates a new view
 * model, while the repositories and the database helper stay cached for the life of the component.
 */
package com.soltevik.android.mine.dagger;

import android.content.Context;

import com.soltevik.android.core.dagger.AddressRepositoryModule;
import com.soltevik.android.core.dagger.AddressRepositoryModule_ProvideAddressRepositoryFactory;
import com.soltevik.android.core.dagger.AddressRepositoryModule_ProvideAddressServiceFactory;
import com.soltevik.android.core.dagger.AreaRepositoryModule;
import com.soltevik.android.core.dagger.AreaRepositoryModule_ProvideAreaDatabaseHelperFactory;
import com.soltevik.android.core.dagger.AreaRepositoryModule_ProvideAreaRepositoryFactory;
import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.data.database.AreaDatabaseHelper;
import com.soltevik.android.core.data.database.AreaRepository;
import com.soltevik.android.core.data.service.AddressService;
import com.soltevik.android.core.feature.address.AddressRemoteDataSource;
import com.soltevik.android.core.feature.address.AddressRemoteDataSource_Factory;
import com.soltevik.android.core.feature.address.AddressRepository;
import com.soltevik.android.mine.domain.GetAddressUserCase;
import com.soltevik.android.mine.ui.activity.AddressListActivity;
import com.soltevik.android.mine.ui.activity.AddressListActivity_MembersInjector;
import com.soltevik.android.mine.ui.viewmodel.AddressListViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public final class DaggerAddressListComponent implements AddressListComponent {
  private Provider<Context> contextProvider;

  private Provider<AreaDatabaseHelper> provideAreaDatabaseHelperProvider;

  private Provider<AreaRepository> provideAreaRepositoryProvider;

  private Provider<AddressService> provideAddressServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AddressRepository> provideAddressRepositoryProvider;

  private Provider<AddressRemoteDataSource> addressRemoteDataSourceProvider;

  private DaggerAddressListComponent(
      AddressRepositoryModule addressRepositoryModuleParam,
      AreaRepositoryModule areaRepositoryModuleParam,
      CoreComponent coreComponent,
      Context context) {

    initialize(addressRepositoryModuleParam, areaRepositoryModuleParam, coreComponent, context);
  }

  public static AddressListComponent.Builder builder() {
    return new DaggerAddressListComponent.Builder();
  }

  /**
   * Built fresh for each view model but from the cached AreaRepository, so the use case and the
   * view model's own area repository argument are the same object.
   */
  private GetAddressUserCase getAddressUserCase() {
    return new GetAddressUserCase(provideAreaRepositoryProvider.get());
  }

  /**
   * The arguments follow the constructor's order: address repository, area repository, then the
   * use case.
   */
  private AddressListViewModel addressListViewModel() {
    return new AddressListViewModel(provideAddressRepositoryProvider.get(),
        provideAreaRepositoryProvider.get(), getAddressUserCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AddressRepositoryModule addressRepositoryModuleParam,
      final AreaRepositoryModule areaRepositoryModuleParam, final CoreComponent coreComponent, final Context contextParam) {
    // Wraps the Context, already null-checked by the builder, as a provider so the database helper
    // factory can take it like any other dependency.
    this.contextProvider = InstanceFactory.create(contextParam);
    // The helper is cached, so one database helper per component is created from this Context, and
    // the area repository below is built on that single helper.
    this.provideAreaDatabaseHelperProvider =
        DoubleCheck.provider(AreaRepositoryModule_ProvideAreaDatabaseHelperFactory.create(
            areaRepositoryModuleParam, contextProvider));
    this.provideAreaRepositoryProvider =
        DoubleCheck.provider(AreaRepositoryModule_ProvideAreaRepositoryFactory.create(
            areaRepositoryModuleParam, provideAreaDatabaseHelperProvider));
    // Each factory captures the provider field assigned before it, so retrofit, service, remote
    // data source and repository must be set up in this sequence.
    this.provideRetrofitProvider = new CoreRetrofitProvider(coreComponent);
    this.provideAddressServiceProvider =
        DoubleCheck.provider(AddressRepositoryModule_ProvideAddressServiceFactory.create(
            addressRepositoryModuleParam, provideRetrofitProvider));
    this.addressRemoteDataSourceProvider =
        AddressRemoteDataSource_Factory.create(provideAddressServiceProvider);
    this.provideAddressRepositoryProvider =
        DoubleCheck.provider(AddressRepositoryModule_ProvideAddressRepositoryFactory.create(
            addressRepositoryModuleParam, addressRemoteDataSourceProvider));
  }

  @Override
  public void inject(AddressListActivity activity) {
    injectAddressListActivity(activity);
  }

  private AddressListActivity injectAddressListActivity(AddressListActivity instance) {
    AddressListActivity_MembersInjector.injectViewModel(instance, addressListViewModel());
    return instance;
  }

  /**
   * Reachable only through builder(), which exposes it as the AddressListComponent.Builder
   * interface; it has no module setters.
   */
  private static final class Builder implements AddressListComponent.Builder {
    private CoreComponent coreComponent;

    private Context context;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public AddressListComponent build() {
      // Both inputs are required, and a missing one raises IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new DaggerAddressListComponent(new AddressRepositoryModule(), new AreaRepositoryModule(), coreComponent, context);
    }
  }

  private static final class CoreRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    public CoreRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // Throws NullPointerException if the core component hands back null.
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }
}
