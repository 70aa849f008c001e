/*
 * Implements Dagger's MembersInjector for WebView2Activity. injectMembers takes one WebViewModel
 * from the provider on each call and assigns it to the activity's viewModel field. The static
 * injectViewModel performs only that assignment, so a caller that already holds a model can set
 * the field without a provider.
 */
package com.soltevik.android.ui.activity;

import com.soltevik.android.ui.vm.WebViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebView2Activity_MembersInjector implements MembersInjector<WebView2Activity> {
  private final Provider<WebViewModel> viewModelProvider;

  public WebView2Activity_MembersInjector(Provider<WebViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WebView2Activity> create(
      Provider<WebViewModel> viewModelProvider) {
    return new WebView2Activity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WebView2Activity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(WebView2Activity instance, WebViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
