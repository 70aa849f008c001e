/*
 * Supplies the AnchorService binding. get() takes a Retrofit from the injected provider and hands
 * it to the module's provideAnchorService. The static helper throws a NullPointerException when
 * the module returns null. No instance is cached, so each get() call runs the module method again.
 */
package com.soltevik.android.core.dagger.live;

import com.soltevik.android.core.data.service.AnchorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LiveRepositoryModule_ProvideAnchorServiceFactory implements Factory<AnchorService> {
  private final LiveRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LiveRepositoryModule_ProvideAnchorServiceFactory(LiveRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnchorService get() {
    // Whether repeated calls share one Retrofit depends entirely on the provider that was passed
    // in.
    return provideAnchorService(module, retrofitProvider.get());
  }

  public static LiveRepositoryModule_ProvideAnchorServiceFactory create(
      LiveRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new LiveRepositoryModule_ProvideAnchorServiceFactory(module, retrofitProvider);
  }

  public static AnchorService provideAnchorService(LiveRepositoryModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnchorService(retrofit));
  }
}
