/*
 * Supplies a MessageService by fetching Retrofit from its provider and handing it to
 * MessageRepositoryModule.provideMessageService. Each get() repeats both steps, so any
 * single-instance behaviour must come from a wrapper around this factory.
 */
package com.soltevik.android.core.dagger.message;

import com.soltevik.android.core.data.service.MessageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageRepositoryModule_ProvideMessageServiceFactory implements Factory<MessageService> {
  private final MessageRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MessageRepositoryModule_ProvideMessageServiceFactory(MessageRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageService get() {
    return provideMessageService(module, retrofitProvider.get());
  }

  public static MessageRepositoryModule_ProvideMessageServiceFactory create(
      MessageRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new MessageRepositoryModule_ProvideMessageServiceFactory(module, retrofitProvider);
  }

  public static MessageService provideMessageService(MessageRepositoryModule instance,
      Retrofit retrofit) {
    // The module result is checked for null, so a null service turns into a NullPointerException
    // when it is provided, rather than a later failure at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageService(retrofit));
  }
}
