/*
 * Supplies a MessageRepository by pulling a MessageRemoteDataSource from its provider and passing
 * it to MessageRepositoryModule.provideMessageRepository. get() is the provider-driven path. The
 * static provideMessageRepository lets a caller that already holds a data source build the
 * repository directly, with the same null check. Nothing is cached, so each get() builds through
 * the module again.
 */
package com.soltevik.android.core.dagger.message;

import com.soltevik.android.core.feature.message.MessageRemoteDataSource;
import com.soltevik.android.core.feature.message.MessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageRepositoryModule_ProvideMessageRepositoryFactory implements Factory<MessageRepository> {
  private final MessageRepositoryModule module;

  private final Provider<MessageRemoteDataSource> messageRemoteDataSourceProvider;

  public MessageRepositoryModule_ProvideMessageRepositoryFactory(MessageRepositoryModule module,
      Provider<MessageRemoteDataSource> messageRemoteDataSourceProvider) {
    this.module = module;
    this.messageRemoteDataSourceProvider = messageRemoteDataSourceProvider;
  }

  @Override
  public MessageRepository get() {
    return provideMessageRepository(module, messageRemoteDataSourceProvider.get());
  }

  public static MessageRepositoryModule_ProvideMessageRepositoryFactory create(
      MessageRepositoryModule module,
      Provider<MessageRemoteDataSource> messageRemoteDataSourceProvider) {
    return new MessageRepositoryModule_ProvideMessageRepositoryFactory(module, messageRemoteDataSourceProvider);
  }

  public static MessageRepository provideMessageRepository(MessageRepositoryModule instance,
      MessageRemoteDataSource messageRemoteDataSource) {
    // Throws a NullPointerException if the module returns null, so a repository from this factory
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageRepository(messageRemoteDataSource));
  }
}
