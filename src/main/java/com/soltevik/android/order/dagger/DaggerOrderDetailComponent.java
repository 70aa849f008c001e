/*
 * Dagger component that injects an OrderDetailViewModel into OrderDetailActivity. Retrofit from
 * CoreComponent feeds a cached OrderService, a new OrderRemoteDataSource per request and a cached
 * OrderRepository. On each injection, the OrderDetailModule supplied by the caller turns that
 * repository into an OrderDetailViewModelFactory and then into the view model. Both the module and
 * CoreComponent must be given to the builder before build().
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
import com.soltevik.android.order.ui.activity.OrderDetailActivity;
import com.soltevik.android.order.ui.activity.OrderDetailActivity_MembersInjector;
import com.soltevik.android.order.ui.vm.OrderDetailViewModel;
import com.soltevik.android.order.ui.vm.factory.OrderDetailViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private Provider<OrderService> provideOrderServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider;

  private Provider<OrderRepository> provideOrderRepositoryProvider;

  private final DaggerOrderDetailComponent orderDetailComponent;

  /**
   * Kept as a field because the factory and view-model methods call into this module on every
   * injection, long after initialize has run.
   */
  private final OrderDetailModule orderDetailModule;

  private DaggerOrderDetailComponent(OrderDetailModule orderDetailModuleParam,
      OrderRepositoryModule orderRepositoryModuleParam, CoreComponent coreComponentParam) {
    this.orderDetailComponent = this;
    this.orderDetailModule = orderDetailModuleParam;
    initialize(orderDetailModuleParam, orderRepositoryModuleParam, coreComponentParam);
  }

  public static OrderDetailComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OrderDetailModule orderDetailModuleParam,
      final OrderRepositoryModule orderRepositoryModuleParam, final CoreComponent coreComponentParam) {
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    // The order is forced: each provider wraps the one created just before it, and DoubleCheck
    // makes the service and repository single instances for this component.
    this.provideOrderServiceProvider = DoubleCheck.provider(OrderRepositoryModule_ProvideOrderServiceFactory.create(orderRepositoryModuleParam, provideRetrofitProvider));
    this.orderRemoteDataSourceProvider = OrderRemoteDataSource_Factory.create(provideOrderServiceProvider);
    this.provideOrderRepositoryProvider = DoubleCheck.provider(OrderRepositoryModule_ProvideOrderRepositoryFactory.create(orderRepositoryModuleParam, orderRemoteDataSourceProvider));
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    OrderDetailActivity_MembersInjector.injectViewModel(instance, orderDetailViewModel());
    return instance;
  }

  private OrderDetailViewModelFactory orderDetailViewModelFactory() {
    // Makes a new factory on each call around the cached repository; how it is built is left to
    // the module's provideFactory.
    return OrderDetailModule_ProvideFactoryFactory.provideFactory(orderDetailModule, provideOrderRepositoryProvider.get());
  }

  private OrderDetailViewModel orderDetailViewModel() {
    // The view model comes from the module, given a freshly made factory, so each injected
    // activity gets its own chain above the repository.
    return OrderDetailModule_ProvideViewModelFactory.provideViewModel(orderDetailModule, orderDetailViewModelFactory());
  }

  private static final class Builder implements OrderDetailComponent.Builder {
    private OrderDetailModule orderDetailModule;

    private CoreComponent coreComponent;

    @Override
    public Builder orderModule(OrderDetailModule orderModule) {
      // Stores the OrderDetailModule; a null argument throws NullPointerException at once.
      this.orderDetailModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public OrderDetailComponent build() {
      // Both requirements are checked before construction, so a missing CoreComponent or
      // OrderDetailModule surfaces as IllegalStateException from build() rather than later during
      // injection.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(orderDetailModule, OrderDetailModule.class);
      return new DaggerOrderDetailComponent(orderDetailModule, new OrderRepositoryModule(), coreComponent);
    }
  }

  /**
   * Asks CoreComponent for Retrofit on each get(); caching happens in the DoubleCheck around the
   * service provider, not here.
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
