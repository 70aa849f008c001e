/*
 * Fills the three injected fields of a ShareDialogFragment from providers. injectMembers asks each
 * provider for a value, in the order view model, WeiBo manager, QQ manager, and hands each value
 * to a static helper that writes one field directly, so those fields must be visible to this
 * package. create and the constructor only store the providers, and nothing is fetched until
 * injectMembers runs.
 */
package com.soltevik.android.core.ui.dialog;

import com.soltevik.android.core.qq.QQManager;
import com.soltevik.android.core.ui.vm.ShareViewModel;
import com.soltevik.android.core.weibo.WeiBoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDialogFragment_MembersInjector implements MembersInjector<ShareDialogFragment> {
  private final Provider<ShareViewModel> shareViewModelProvider;

  private final Provider<WeiBoManager> weiBoManagerProvider;

  private final Provider<QQManager> qqManagerProvider;

  public ShareDialogFragment_MembersInjector(Provider<ShareViewModel> shareViewModelProvider,
      Provider<WeiBoManager> weiBoManagerProvider, Provider<QQManager> qqManagerProvider) {
    this.shareViewModelProvider = shareViewModelProvider;
    this.weiBoManagerProvider = weiBoManagerProvider;
    this.qqManagerProvider = qqManagerProvider;
  }

  public static MembersInjector<ShareDialogFragment> create(Provider<ShareViewModel> shareViewModelProvider,
      Provider<WeiBoManager> weiBoManagerProvider, Provider<QQManager> qqManagerProvider) {
    return new ShareDialogFragment_MembersInjector(shareViewModelProvider, weiBoManagerProvider, qqManagerProvider);
  }

  /**
   * The providers are asked again on every call, so injecting two fragments asks each provider
   * twice.
   */
  @Override
  public void injectMembers(ShareDialogFragment instance) {
    injectShareViewModel(instance, shareViewModelProvider.get());
    injectWeiBoManager(instance, weiBoManagerProvider.get());
    injectQqManager(instance, qqManagerProvider.get());
  }

  public static void injectShareViewModel(ShareDialogFragment instance, ShareViewModel shareViewModel) {
    instance.shareViewModel = shareViewModel;
  }

  public static void injectWeiBoManager(ShareDialogFragment instance, WeiBoManager weiBoManager) {
    instance.weiBoManager = weiBoManager;
  }

  public static void injectQqManager(ShareDialogFragment instance, QQManager qqManager) {
    instance.qqManager = qqManager;
  }
}
