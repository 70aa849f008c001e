/*
 * Creates RewardViewModel objects from three dependencies: a LiveRepository, an OrderRepository
 * and a WeChatManager. The three providers are stored once at construction. get queries them in
 * that order each time it is called and passes the results to newInstance, which runs the
 * constructor.
 */
package com.soltevik.android.live.ui.vm;

import com.soltevik.android.core.feature.live.LiveRepository;
import com.soltevik.android.core.feature.order.OrderRepository;
import com.soltevik.android.core.wechat.WeChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardViewModel_Factory implements Factory<RewardViewModel> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<WeChatManager> weChatManagerProvider;

  public RewardViewModel_Factory(Provider<LiveRepository> liveRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<WeChatManager> weChatManagerProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.weChatManagerProvider = weChatManagerProvider;
  }

  @Override
  public RewardViewModel get() {
    // Nothing is cached here, so two calls give two separate view models. They may still share
    // dependencies if the providers return the same objects.
    return newInstance(liveRepositoryProvider.get(), orderRepositoryProvider.get(), weChatManagerProvider.get());
  }

  public static RewardViewModel_Factory create(Provider<LiveRepository> liveRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<WeChatManager> weChatManagerProvider) {
    return new RewardViewModel_Factory(liveRepositoryProvider, orderRepositoryProvider, weChatManagerProvider);
  }

  public static RewardViewModel newInstance(LiveRepository liveRepository,
      OrderRepository orderRepository, WeChatManager weChatManager) {
    return new RewardViewModel(liveRepository, orderRepository, weChatManager);
  }
}
