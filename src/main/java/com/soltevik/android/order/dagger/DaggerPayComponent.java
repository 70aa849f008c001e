/*
 * Dagger component that injects a PayViewModel into PayActivity. It wires Retrofit from
 * CoreComponent into a cached OrderService, a per-request OrderRemoteDataSource and a cached
 * OrderRepository. It also asks CoreComponent for a WeChat manager each time it builds the
 * PayViewModelFactory. The PayModule supplied by the caller then turns that factory into the view
 * model. PayModule and CoreComponent must both be set on the builder.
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
import com.soltevik.android.order.ui.activity.PayActivity;
import com.soltevik.android.order.ui.activity.PayActivity_MembersInjector;
import com.soltevik.android.order.ui.vm.PayViewModel;
import com.soltevik.android.order.ui.vm.factory.PayViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerPayComponent implements PayComponent {
  private Provider<OrderService> provideOrderServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider;

  private Provider<OrderRepository> provideOrderRepositoryProvider;

  private final DaggerPayComponent payComponent;

  /**
   * Kept because payViewModelFactory reads the WeChat manager from it directly on every injection,
   * outside the provider chain.
   */
  private final CoreComponent coreComponent;

  private final PayModule payModule;

  private DaggerPayComponent(PayModule payModuleParam,
      OrderRepositoryModule orderRepositoryModuleParam, CoreComponent coreComponentParam) {
    this.payComponent = this;
    this.coreComponent = coreComponentParam;
    this.payModule = payModuleParam;
    initialize(payModuleParam, orderRepositoryModuleParam, coreComponentParam);
  }

  public static PayComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PayModule payModuleParam,
      final OrderRepositoryModule orderRepositoryModuleParam, final CoreComponent coreComponentParam) {
    this.provideRetrofitProvider = new RetrofitProvider(coreComponentParam);
    // Each provider wraps the one created just before it, so this order is required; only the
    // service and repository are cached, through DoubleCheck.
    this.provideOrderServiceProvider = DoubleCheck.provider(OrderRepositoryModule_ProvideOrderServiceFactory.create(orderRepositoryModuleParam, provideRetrofitProvider));
    this.orderRemoteDataSourceProvider = OrderRemoteDataSource_Factory.create(provideOrderServiceProvider);
    this.provideOrderRepositoryProvider = DoubleCheck.provider(OrderRepositoryModule_ProvideOrderRepositoryFactory.create(orderRepositoryModuleParam, orderRemoteDataSourceProvider));
  }

  @Override
  public void inject(PayActivity activity) {
    injectPayActivity(activity);
  }

  private PayActivity injectPayActivity(PayActivity instance) {
    PayActivity_MembersInjector.injectViewModel(instance, payViewModel());
    return instance;
  }

  private PayViewModelFactory payViewModelFactory() {
    // The WeChat manager is fetched anew on each call, and checkNotNullFromComponent throws
    // NullPointerException if CoreComponent returns null. The repository is the cached instance.
    return PayModule_ProvideFactoryFactory.provideFactory(payModule, provideOrderRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.providerWeChatManager()));
  }

  private PayViewModel payViewModel() {
    // Each injection gets a new factory and a view model made from it by the module.
    return PayModule_ProvideViewModelFactory.provideViewModel(payModule, payViewModelFactory());
  }

  private static final class Builder implements PayComponent.Builder {
    private PayModule payModule;

    private CoreComponent coreComponent;

    @Override
    public Builder payModule(PayModule payModule) {
      // A null PayModule throws NullPointerException when set, not at build time.
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public PayComponent build() {
      // A missing CoreComponent or PayModule makes build() throw IllegalStateException before
      // anything is constructed.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(payModule, PayModule.class);
      return new DaggerPayComponent(payModule, new OrderRepositoryModule(), coreComponent);
    }
  }

  /**
   * Fetches Retrofit from CoreComponent on every get() and rejects a null result with
   * NullPointerException.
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
