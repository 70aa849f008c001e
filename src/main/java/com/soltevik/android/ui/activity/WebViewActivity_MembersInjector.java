/*
 * Implements Dagger's MembersInjector for WebViewActivity. Each injectMembers call pulls one
 * WebViewModel from the stored provider and writes it straight into the activity's viewModel
 * field. The static injectViewModel does that field write on its own, for a caller that already
 * has a model.
 */
package com.soltevik.android.ui.activity;

import com.soltevik.android.ui.vm.WebViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<WebViewModel> viewModelProvider;

  public WebViewActivity_MembersInjector(Provider<WebViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<WebViewModel> viewModelProvider) {
    return new WebViewActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(WebViewActivity instance, WebViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
