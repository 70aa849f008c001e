package com.soltevik.android.ui.fragment;

import com.soltevik.android.ui.vm.CollectionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {

  private final Provider<CollectionViewModel> viewModelProvider;

  public CollectionFragment_MembersInjector(Provider<CollectionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CollectionFragment> create(Provider<CollectionViewModel> viewModelProvider) {
    return new CollectionFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CollectionFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CollectionFragment instance, CollectionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
