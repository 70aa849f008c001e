/*
 * Supplies a PayViewModelFactory built by PayModule.provideFactory from two inputs: an
 * OrderRepository and a WeChatManager. get() pulls both from their providers and passes them to
 * the static provideFactory. A component that already holds both objects can call provideFactory
 * directly.
 */
package com.soltevik.android.order.dagger;

import com.soltevik.android.core.feature.order.OrderRepository;
import com.soltevik.android.core.wechat.WeChatManager;
import com.soltevik.android.order.ui.vm.factory.PayViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayModule_ProvideFactoryFactory implements Factory<PayViewModelFactory> {
  private final PayModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<WeChatManager> weChatManagerProvider;

  public PayModule_ProvideFactoryFactory(PayModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<WeChatManager> weChatManagerProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.weChatManagerProvider = weChatManagerProvider;
  }

  @Override
  public PayViewModelFactory get() {
    // The repository provider is asked before the WeChatManager provider. Both are asked again on
    // every call.
    return provideFactory(module, orderRepositoryProvider.get(), weChatManagerProvider.get());
  }

  public static PayModule_ProvideFactoryFactory create(PayModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<WeChatManager> weChatManagerProvider) {
    // Only stores the three references; no provider is called until get().
    return new PayModule_ProvideFactoryFactory(module, orderRepositoryProvider, weChatManagerProvider);
  }

  public static PayViewModelFactory provideFactory(PayModule instance,
      OrderRepository orderRepository, WeChatManager manager) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null factory never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(orderRepository, manager));
  }
}
