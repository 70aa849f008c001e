/*
 * Supplies a DownloadApiService to Dagger by asking DownloadHelpperModule to build one from a
 * Retrofit instance. get() fetches Retrofit from its provider on every call and delegates to the
 * static provideDownloadApiService. Code that already holds a module and a Retrofit can call that
 * method itself.
 */
package com.soltevik.android.core.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DownloadHelpperModule_ProvideDownloadApiServiceFactory implements Factory<DownloadApiService> {
  private final DownloadHelpperModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DownloadHelpperModule_ProvideDownloadApiServiceFactory(DownloadHelpperModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DownloadApiService get() {
    return provideDownloadApiService(module, retrofitProvider.get());
  }

  public static DownloadHelpperModule_ProvideDownloadApiServiceFactory create(
      DownloadHelpperModule module, Provider<Retrofit> retrofitProvider) {
    return new DownloadHelpperModule_ProvideDownloadApiServiceFactory(module, retrofitProvider);
  }

  public static DownloadApiService provideDownloadApiService(DownloadHelpperModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so dependents never
    // receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadApiService(retrofit));
  }
}
