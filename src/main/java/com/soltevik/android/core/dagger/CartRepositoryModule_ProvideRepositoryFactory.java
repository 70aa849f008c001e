/*
 * Supplies a CartRepository: get() takes a CartRemoteDataSource from its provider and hands it to
 * CartRepositoryModule.provideRepository, whose result must be non-null. create and the static
 * provideRepository are thin entry points over the same constructor and module call.
 */
package com.soltevik.android.core.dagger;

import com.soltevik.android.core.feature.cart.CartRemoteDataSource;
import com.soltevik.android.core.feature.cart.CartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartRepositoryModule_ProvideRepositoryFactory implements Factory<CartRepository> {
  private final CartRepositoryModule module;

  private final Provider<CartRemoteDataSource> cartRemoteDataSourceProvider;

  public CartRepositoryModule_ProvideRepositoryFactory(CartRepositoryModule module,
      Provider<CartRemoteDataSource> cartRemoteDataSourceProvider) {
    this.module = module;
    this.cartRemoteDataSourceProvider = cartRemoteDataSourceProvider;
  }

  @Override
  public CartRepository get() {
    // Each call re-reads the provider and re-invokes the module, so any single-instance behaviour
    // has to come from scoping outside this class.
    return provideRepository(module, cartRemoteDataSourceProvider.get());
  }

  public static CartRepositoryModule_ProvideRepositoryFactory create(CartRepositoryModule module,
      Provider<CartRemoteDataSource> cartRemoteDataSourceProvider) {
    return new CartRepositoryModule_ProvideRepositoryFactory(module, cartRemoteDataSourceProvider);
  }

  public static CartRepository provideRepository(CartRepositoryModule instance,
      CartRemoteDataSource cartRemoteDataSource) {
    // Throws NullPointerException on a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(cartRemoteDataSource));
  }
}
