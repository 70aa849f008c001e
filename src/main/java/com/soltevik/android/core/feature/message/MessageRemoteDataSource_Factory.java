/*
 * Dagger Factory for MessageRemoteDataSource. get() obtains a MessageService from the stored
 * Provider and hands it to newInstance, which always constructs a new data source. The factory
 * keeps no instance, so reuse across calls depends on how the component wraps it.
 */
package com.soltevik.android.core.feature.message;

import com.soltevik.android.core.data.service.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRemoteDataSource_Factory implements Factory<MessageRemoteDataSource> {
  private final Provider<MessageService> messageServiceProvider;

  public MessageRemoteDataSource_Factory(Provider<MessageService> messageServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public MessageRemoteDataSource get() {
    return newInstance(messageServiceProvider.get());
  }

  public static MessageRemoteDataSource_Factory create(Provider<MessageService> messageServiceProvider) {
    return new MessageRemoteDataSource_Factory(messageServiceProvider);
  }

  public static MessageRemoteDataSource newInstance(MessageService messageService) {
    return new MessageRemoteDataSource(messageService);
  }
}
