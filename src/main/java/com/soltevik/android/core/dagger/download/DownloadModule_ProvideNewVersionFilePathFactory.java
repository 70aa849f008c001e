/*
 * Supplies the version File by passing a Context to the static
 * DownloadModule.provideNewVersionFilePath. A null result is turned into a NullPointerException.
 * The download component calls the static helper directly, with its DownloadService as the
 * Context.
 */
package com.soltevik.android.core.dagger.download;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DownloadModule_ProvideNewVersionFilePathFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public DownloadModule_ProvideNewVersionFilePathFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // The Context is pulled from the provider on every call, and the File is not cached.
    return provideNewVersionFilePath(contextProvider.get());
  }

  public static DownloadModule_ProvideNewVersionFilePathFactory create(
      Provider<Context> contextProvider) {
    return new DownloadModule_ProvideNewVersionFilePathFactory(contextProvider);
  }

  public static File provideNewVersionFilePath(Context context) {
    return Preconditions.checkNotNullFromProvides(DownloadModule.provideNewVersionFilePath(context));
  }
}
