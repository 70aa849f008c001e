/*
 * Supplies the LiveService binding. get() pulls a Retrofit from the injected provider and passes
 * it to the module's provideLiveService. A null result is rejected with a NullPointerException.
 * Each get() call runs the module method again, since no service is stored.
 */
package com.soltevik.android.core.dagger.live;

import com.soltevik.android.core.data.service.LiveService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LiveRepositoryModule_ProvideLiveServiceFactory implements Factory<LiveService> {
  private final LiveRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LiveRepositoryModule_ProvideLiveServiceFactory(LiveRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LiveService get() {
    // A Retrofit is requested on every call, so reuse across calls depends on the provider that
    // was supplied.
    return provideLiveService(module, retrofitProvider.get());
  }

  public static LiveRepositoryModule_ProvideLiveServiceFactory create(LiveRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LiveRepositoryModule_ProvideLiveServiceFactory(module, retrofitProvider);
  }

  public static LiveService provideLiveService(LiveRepositoryModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveService(retrofit));
  }
}
