package com.soltevik.android.ui.fragment;

import com.soltevik.android.ui.vm.CollectionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CollectionFragment.viewModel. Each injectMembers call takes a fresh value from the provider.
 */
public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  private final Provider<CollectionViewModel> viewModelProvider;

  public CollectionFragment_MembersInjector(Provider<CollectionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CollectionFragment> create(
      Provider<CollectionViewModel> viewModelProvider) {
    return new CollectionFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CollectionFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The lateinit property's backing field is public, so it is written directly.
   */
  public static void injectViewModel(CollectionFragment instance, CollectionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
