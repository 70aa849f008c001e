/*
 * Fills OpenVipFragment's @Inject viewModel field from a Provider: injectMembers asks the provider
 * for an instance on each call and writes it directly into the field. That direct write from the
 * same package is why the field cannot be private.
 */
package com.soltevik.android.ui.fragment.vip;

import com.soltevik.android.ui.vm.OpenVipViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenVipFragment_MembersInjector implements MembersInjector<OpenVipFragment> {
  private final Provider<OpenVipViewModel> viewModelProvider;

  public OpenVipFragment_MembersInjector(Provider<OpenVipViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OpenVipFragment> create(
      Provider<OpenVipViewModel> viewModelProvider) {
    return new OpenVipFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OpenVipFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OpenVipFragment instance, OpenVipViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
