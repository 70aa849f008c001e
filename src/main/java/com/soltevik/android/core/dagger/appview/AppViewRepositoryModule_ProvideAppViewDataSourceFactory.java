/*
 * Supplies the AppViewService binding. get() takes a Retrofit from the injected provider and
 * passes it to the module's provideAppViewDataSource. The static helper then throws a
 * NullPointerException if that method returns null. Nothing is cached here, so each get() call
 * runs the module method again.
 */
package com.soltevik.android.core.dagger.appview;

import com.soltevik.android.core.data.service.AppViewService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppViewRepositoryModule_ProvideAppViewDataSourceFactory implements Factory<AppViewService> {
  private final AppViewRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppViewRepositoryModule_ProvideAppViewDataSourceFactory(AppViewRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppViewService get() {
    // A Retrofit is requested from the provider on every call, so whether calls share one instance
    // depends on the provider that was passed in.
    return provideAppViewDataSource(module, retrofitProvider.get());
  }

  public static AppViewRepositoryModule_ProvideAppViewDataSourceFactory create(
      AppViewRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AppViewRepositoryModule_ProvideAppViewDataSourceFactory(module, retrofitProvider);
  }

  public static AppViewService provideAppViewDataSource(AppViewRepositoryModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppViewDataSource(retrofit));
  }
}
