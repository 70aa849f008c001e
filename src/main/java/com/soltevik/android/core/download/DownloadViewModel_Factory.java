/*
 * Creates DownloadViewModel for Dagger from a DownloadHelpper and a version File, taking both from
 * providers on every get(). These are the two dependencies DownloadService_MembersInjector puts
 * into fields, but here they go through the constructor.
 */
package com.soltevik.android.core.download;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<DownloadHelpper> downloadHelpperProvider;

  private final Provider<File> versionFileProvider;

  public DownloadViewModel_Factory(Provider<DownloadHelpper> downloadHelpperProvider,
      Provider<File> versionFileProvider) {
    this.downloadHelpperProvider = downloadHelpperProvider;
    this.versionFileProvider = versionFileProvider;
  }

  @Override
  public DownloadViewModel get() {
    return newInstance(downloadHelpperProvider.get(), versionFileProvider.get());
  }

  public static DownloadViewModel_Factory create(Provider<DownloadHelpper> downloadHelpperProvider,
      Provider<File> versionFileProvider) {
    return new DownloadViewModel_Factory(downloadHelpperProvider, versionFileProvider);
  }

  /**
   * Arguments follow constructor order, helper then file, and this method can be called directly
   * outside Dagger.
   */
  public static DownloadViewModel newInstance(DownloadHelpper downloadHelpper, File versionFile) {
    return new DownloadViewModel(downloadHelpper, versionFile);
  }
}
