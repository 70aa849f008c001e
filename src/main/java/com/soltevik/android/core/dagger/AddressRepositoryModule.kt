/*
 * Dagger module for the address feature: it builds AddressService from the injected Retrofit and
 * supplies the address repository through its getInstance factory, both under FeatureScope.
 */
package com.soltevik.android.core.dagger

import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.data.service.AddressService
import com.soltevik.android.core.feature.address.AddressRemoteDataSource
import com.soltevik.android.core.feature.address.AddressRepository

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class AddressRepositoryModule {

    /**
     * The injected remote data source is handed straight to getInstance.
     */
    @FeatureScope
    @Provides
    fun provideAddressRepository(addressRemoteDataSource : AddressRemoteDataSource) =
        AddressRepository.getInstance(addressRemoteDataSource)

    @FeatureScope
    @Provides
    fun provideAddressService(retrofit: Retrofit): AddressService = retrofit.create(AddressService::class.java)


}
