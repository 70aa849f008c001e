/*
 * Makes CartViewModel instances on demand from a stored repository provider. The constructor and
 * create only keep the provider. Each get call pulls a repository from it and passes it to
 * newInstance.
 */
package com.soltevik.android.homeart.ui.viewmodel;

import com.soltevik.android.core.feature.cart.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CartViewModel from a CartRepository.
 */
public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  public CartViewModel_Factory(Provider<CartRepository> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public CartViewModel get() {
    // Every call builds a new view model. Whether the repository is shared depends on the provider
    // given to create.
    return newInstance(cartRepositoryProvider.get());
  }

  public static CartViewModel_Factory create(
      Provider<CartRepository> cartRepositoryProvider) {
    return new CartViewModel_Factory(cartRepositoryProvider);
  }

  public static CartViewModel newInstance(CartRepository cartRepository) {
    return new CartViewModel(cartRepository);
  }
}
