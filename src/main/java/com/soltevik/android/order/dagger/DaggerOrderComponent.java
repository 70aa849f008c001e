/*
 * Dagger component that wires OrderActivity. It builds a provider chain from the Retrofit supplied
 * by CoreComponent to OrderService, OrderRemoteDataSource and OrderRepository, then injects a new
 * OrderViewModel into the activity. The service and repository providers are wrapped in
 * DoubleCheck, so each is created once per component and shared by every injection. The data
 * source and view model are made afresh each time. Instances come from builder(), which needs a
 * CoreComponent.
 */
package com.soltevik.android.order.dagger;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.order.OrderRepositoryModule;
import com.soltevik.android.core.dagger.order.OrderRepositoryModule_ProvideOrderRepositoryFactory;
import com.soltevik.android.core.dagger.order.OrderRepositoryModule_ProvideOrderServiceFactory;
import com.soltevik.android.core.data.service.OrderService;
import com.soltevik.android.core.feature.order.OrderRemoteDataSource;
import com.soltevik.android.core.feature.order.OrderRemoteDataSource_Factory;
import com.soltevik.android.core.feature.order.OrderRepository;
import com.soltevik.android.order.ui.activity.OrderActivity;
import com.soltevik.android.order.ui.activity.OrderActivity_MembersInjector;
import com.soltevik.android.order.ui.vm.OrderViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerOrderComponent implements OrderComponent {
  private Provider<OrderService> provideOrderServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider;

  private Provider<OrderRepository> provideOrderRepositoryProvider;

  private final DaggerOrderComponent orderComponent;

  private DaggerOrderComponent(OrderRepositoryModule orderRepositoryModuleParam,
      CoreComponent coreComponentParam) {
    this.orderComponent = this;
    initialize(orderRepositoryModuleParam, coreComponentParam);
  }

  public static OrderComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OrderRepositoryModule orderRepositoryModuleParam,
      final CoreComponent coreComponentParam) {
    // Providers must be created in this order because each factory takes the provider built just
    // before it. Retrofit is not fetched here, only when the service is first requested.
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    this.provideOrderServiceProvider = DoubleCheck.provider(OrderRepositoryModule_ProvideOrderServiceFactory.create(orderRepositoryModuleParam, provideRetrofitProvider));
    this.orderRemoteDataSourceProvider = OrderRemoteDataSource_Factory.create(provideOrderServiceProvider);
    this.provideOrderRepositoryProvider = DoubleCheck.provider(OrderRepositoryModule_ProvideOrderRepositoryFactory.create(orderRepositoryModuleParam, orderRemoteDataSourceProvider));
  }

  @Override
  public void inject(OrderActivity activity) {
    injectOrderActivity(activity);
  }

  private OrderActivity injectOrderActivity(OrderActivity instance) {
    OrderActivity_MembersInjector.injectViewModel(instance, orderViewModel());
    return instance;
  }

  private OrderViewModel orderViewModel() {
    // The view model is new per injection, but the repository passed to it is the single cached
    // instance.
    return new OrderViewModel(provideOrderRepositoryProvider.get());
  }

  private static final class Builder implements OrderComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      // A null CoreComponent is rejected with NullPointerException at the moment it is set.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public OrderComponent build() {
      // build() throws IllegalStateException if coreComponent was never set. OrderRepositoryModule
      // takes no arguments, so it is created here instead of being supplied.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerOrderComponent(new OrderRepositoryModule(), coreComponent);
    }
  }

  /**
   * Asks CoreComponent for Retrofit on every get(); checkNotNullFromComponent throws
   * NullPointerException if that returns null.
   */
  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    RetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }
}
