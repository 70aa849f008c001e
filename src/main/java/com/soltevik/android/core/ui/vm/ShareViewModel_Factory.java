/*
 * Builds ShareViewModel instances for dependency injection. get pulls a repository and a WeChat
 * manager from the stored providers and passes them to newInstance, which calls the constructor;
 * create only wraps the providers.
 */
package com.soltevik.android.core.ui.vm;

import com.soltevik.android.core.feature.translator.UrlTranslatorRepository;
import com.soltevik.android.core.wechat.WeChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  private final Provider<UrlTranslatorRepository> shareRepositoryProvider;

  private final Provider<WeChatManager> weChatManagerProvider;

  public ShareViewModel_Factory(Provider<UrlTranslatorRepository> shareRepositoryProvider,
      Provider<WeChatManager> weChatManagerProvider) {
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.weChatManagerProvider = weChatManagerProvider;
  }

  /**
   * Each call constructs a new ShareViewModel, and only the providers decide whether its two
   * dependencies are shared between calls.
   */
  @Override
  public ShareViewModel get() {
    return newInstance(shareRepositoryProvider.get(), weChatManagerProvider.get());
  }

  public static ShareViewModel_Factory create(Provider<UrlTranslatorRepository> shareRepositoryProvider,
      Provider<WeChatManager> weChatManagerProvider) {
    return new ShareViewModel_Factory(shareRepositoryProvider, weChatManagerProvider);
  }

  public static ShareViewModel newInstance(UrlTranslatorRepository shareRepository,
      WeChatManager weChatManager) {
    return new ShareViewModel(shareRepository, weChatManager);
  }
}
