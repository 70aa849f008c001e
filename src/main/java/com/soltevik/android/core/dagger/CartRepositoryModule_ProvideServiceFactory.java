/*
 * Supplies a CartService by handing a Retrofit instance from its provider to
 * CartRepositoryModule.provideService and rejecting a null result.
 */
package com.soltevik.android.core.dagger;

import com.soltevik.android.core.data.service.CartService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartRepositoryModule_ProvideServiceFactory implements Factory<CartService> {
  private final CartRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CartRepositoryModule_ProvideServiceFactory(CartRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CartService get() {
    // Retrofit comes from the provider on every call; this factory keeps only the module and the
    // provider.
    return provideService(module, retrofitProvider.get());
  }

  public static CartRepositoryModule_ProvideServiceFactory create(CartRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CartRepositoryModule_ProvideServiceFactory(module, retrofitProvider);
  }

  public static CartService provideService(CartRepositoryModule instance, Retrofit retrofit) {
    // A null service from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideService(retrofit));
  }
}
