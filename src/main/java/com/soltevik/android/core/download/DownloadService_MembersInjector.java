/*
 * Fills two fields of a DownloadService that already exists. injectMembers() pulls a
 * DownloadHelpper and a version File from their providers and stores them through the static
 * inject methods, the helper first. The fields are assigned directly, so they must stay visible to
 * this package.
 */
package com.soltevik.android.core.download;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  private final Provider<DownloadHelpper> downloadHelpperProvider;

  private final Provider<File> versionFileProvider;

  public DownloadService_MembersInjector(Provider<DownloadHelpper> downloadHelpperProvider,
      Provider<File> versionFileProvider) {
    this.downloadHelpperProvider = downloadHelpperProvider;
    this.versionFileProvider = versionFileProvider;
  }

  public static MembersInjector<DownloadService> create(
      Provider<DownloadHelpper> downloadHelpperProvider, Provider<File> versionFileProvider) {
    return new DownloadService_MembersInjector(downloadHelpperProvider, versionFileProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    // Both values are fetched on each injectMembers call, so injecting two services asks each
    // provider twice.
    injectDownloadHelpper(instance, downloadHelpperProvider.get());
    injectVersionFile(instance, versionFileProvider.get());
  }

  public static void injectDownloadHelpper(DownloadService instance,
      DownloadHelpper downloadHelpper) {
    instance.downloadHelpper = downloadHelpper;
  }

  /**
   * Stores the value with no null check, so a null from the provider is kept as is.
   */
  public static void injectVersionFile(DownloadService instance, File versionFile) {
    instance.versionFile = versionFile;
  }
}
