/*
 * Provides MessageListActivity with a MessageListViewModel whose MessageRepository is built on a
 * message service created from the core component's Retrofit instance. The builder takes only a
 * CoreComponent and always uses a new MessageRepositoryModule. initialize() wires Retrofit,
 * service, remote data source and repository in that order, since each factory captures the
 * provider built before it. The service and repository are cached per component, while each
 * inject() call creates a new view model.
 */
package com.soltevik.android.mine.dagger;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.message.MessageRepositoryModule;
import com.soltevik.android.core.dagger.message.MessageRepositoryModule_ProvideMessageRepositoryFactory;
import com.soltevik.android.core.dagger.message.MessageRepositoryModule_ProvideMessageServiceFactory;
import com.soltevik.android.core.data.service.MessageService;
import com.soltevik.android.core.feature.message.MessageRemoteDataSource;
import com.soltevik.android.core.feature.message.MessageRemoteDataSource_Factory;
import com.soltevik.android.core.feature.message.MessageRepository;
import com.soltevik.android.mine.ui.activity.MessageListActivity;
import com.soltevik.android.mine.ui.activity.MessageListActivity_MembersInjector;
import com.soltevik.android.mine.ui.viewmodel.MessageListViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMessageComponent implements MessageComponent {
  private Provider<MessageService> provideMessageServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<MessageRepository> provideMessageRepositoryProvider;

  private Provider<MessageRemoteDataSource> messageRemoteDataSourceProvider;

  private DaggerMessageComponent(
      MessageRepositoryModule messageRepositoryModuleParam,
      CoreComponent coreComponent) {
    initialize(messageRepositoryModuleParam, coreComponent);
  }

  public static MessageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each call constructs a new view model, and the repository passed in is the same cached
   * instance for every call on this component.
   */
  private MessageListViewModel messageListViewModel() {
    return new MessageListViewModel(provideMessageRepositoryProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MessageRepositoryModule messageRepositoryModuleParam,
      final CoreComponent coreComponent) {
    this.provideRetrofitProvider = new CoreRetrofitProvider(coreComponent);
    this.provideMessageServiceProvider =
        DoubleCheck.provider(MessageRepositoryModule_ProvideMessageServiceFactory.create(
            messageRepositoryModuleParam, provideRetrofitProvider));
    // Left uncached; it is only read by the repository factory, so later view models reuse the
    // cached repository rather than a new data source.
    this.messageRemoteDataSourceProvider =
        MessageRemoteDataSource_Factory.create(provideMessageServiceProvider);
    this.provideMessageRepositoryProvider =
        DoubleCheck.provider(MessageRepositoryModule_ProvideMessageRepositoryFactory.create(
            messageRepositoryModuleParam, messageRemoteDataSourceProvider));
  }

  @Override
  public void inject(MessageListActivity activity) {
    injectMessageListActivity(activity);
  }

  private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
    MessageListActivity_MembersInjector.injectViewModel(instance, messageListViewModel());
    return instance;
  }

  private static final class Builder implements MessageComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public MessageComponent build() {
      // Throws IllegalStateException if coreComponent(...) was never called before build().
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerMessageComponent(new MessageRepositoryModule(), coreComponent);
    }
  }

  private static final class CoreRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    public CoreRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // Fails with NullPointerException when provideRetrofit() returns null.
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }
}
