/*
 * Supplies a File by passing a Context from the injected provider to
 * DownloadModule.Companion.provideNewVersionFilePath. A null File raises a NullPointerException.
 * No value is cached, so every get() call asks the companion method again.
 */
package com.soltevik.android.core.dagger.download;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DownloadModule_Companion_ProvideNewVersionFilePathFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public DownloadModule_Companion_ProvideNewVersionFilePathFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // The Context is resolved fresh each time and passed straight through. The static method below
    // can be called directly with a Context when no provider is involved.
    return provideNewVersionFilePath(contextProvider.get());
  }

  public static DownloadModule_Companion_ProvideNewVersionFilePathFactory create(
      Provider<Context> contextProvider) {
    return new DownloadModule_Companion_ProvideNewVersionFilePathFactory(contextProvider);
  }

  public static File provideNewVersionFilePath(Context context) {
    return Preconditions.checkNotNullFromProvides(DownloadModule.Companion.provideNewVersionFilePath(context));
  }
}
