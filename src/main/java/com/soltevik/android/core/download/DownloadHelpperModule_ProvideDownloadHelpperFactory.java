/*
 * Supplies a DownloadHelpper to Dagger by calling the module's provideDownloadHelpper. On each
 * get() it passes in a DownloadApiService taken from the held provider. The static create() builds
 * this factory, and provideDownloadHelpper() builds the helper without any factory instance.
 */
package com.soltevik.android.core.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadHelpperModule_ProvideDownloadHelpperFactory implements Factory<DownloadHelpper> {
  private final DownloadHelpperModule module;

  private final Provider<DownloadApiService> downloadApiServiceProvider;

  public DownloadHelpperModule_ProvideDownloadHelpperFactory(DownloadHelpperModule module,
      Provider<DownloadApiService> downloadApiServiceProvider) {
    this.module = module;
    this.downloadApiServiceProvider = downloadApiServiceProvider;
  }

  @Override
  public DownloadHelpper get() {
    // A fresh service is requested on every call, and whether that service is shared is decided by
    // its provider.
    return provideDownloadHelpper(module, downloadApiServiceProvider.get());
  }

  public static DownloadHelpperModule_ProvideDownloadHelpperFactory create(
      DownloadHelpperModule module, Provider<DownloadApiService> downloadApiServiceProvider) {
    return new DownloadHelpperModule_ProvideDownloadHelpperFactory(module, downloadApiServiceProvider);
  }

  public static DownloadHelpper provideDownloadHelpper(DownloadHelpperModule instance,
      DownloadApiService service) {
    // A null returned from the module becomes an exception here instead of a null DownloadHelpper
    // at injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadHelpper(service));
  }
}
