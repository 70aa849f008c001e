/*
 * Builds CollectionViewModel instances for Dagger. Each get() asks the stored provider for an
 * AppViewRepository and passes it to newInstance, which calls the constructor. create simply wraps
 * a provider in a new factory.
 */
package com.soltevik.android.ui.vm;

import com.soltevik.android.core.feature.appview.AppViewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionViewModel_Factory implements Factory<CollectionViewModel> {
  private final Provider<AppViewRepository> appViewRepositoryProvider;

  public CollectionViewModel_Factory(
      Provider<AppViewRepository> appViewRepositoryProvider) {
    this.appViewRepositoryProvider = appViewRepositoryProvider;
  }

  @Override
  public CollectionViewModel get() {
    // The provider is queried on every call, so whether view models share one repository depends
    // on how that provider is scoped.
    return newInstance(appViewRepositoryProvider.get());
  }

  public static CollectionViewModel_Factory create(
      Provider<AppViewRepository> appViewRepositoryProvider) {
    return new CollectionViewModel_Factory(appViewRepositoryProvider);
  }

  public static CollectionViewModel newInstance(AppViewRepository appViewRepository) {
    return new CollectionViewModel(appViewRepository);
  }
}
