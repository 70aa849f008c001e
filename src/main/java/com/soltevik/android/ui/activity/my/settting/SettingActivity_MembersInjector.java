/*
 * Dagger's members injector for SettingActivity: create wraps a provider, and each injectMembers
 * call asks the provider for a SettingViewModel and writes it into the activity's package-private
 * viewModel field through injectViewModel.
 */
package com.soltevik.android.ui.activity.my.settting;

import com.soltevik.android.ui.vm.SettingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingViewModel> viewModelProvider;

  public SettingActivity_MembersInjector(Provider<SettingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingViewModel> viewModelProvider) {
    return new SettingActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so code that already holds a view model can set the field without a provider.
   */
  public static void injectViewModel(SettingActivity instance, SettingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
