/*
 * Dagger module supplying CartService from Retrofit and a CartRepository from
 * CartRemoteDataSource.
 */
package com.soltevik.android.core.dagger

import com.soltevik.android.core.data.service.CartService
import com.soltevik.android.core.feature.cart.CartRemoteDataSource
import com.soltevik.android.core.feature.cart.CartRepository

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class CartRepositoryModule {


    /**
     * These providers carry no scope, unlike the other feature modules, so Dagger runs them for
     * each injection.
     */
    @Provides
    fun provideRepository(cartRemoteDataSource: CartRemoteDataSource) =
            CartRepository.getInstance(cartRemoteDataSource)

    /**
     * Each run therefore makes a new Retrofit proxy.
     */
    @Provides
    fun provideService(retrofit: Retrofit): CartService = retrofit.create(CartService::class.java)
}
