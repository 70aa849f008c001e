/*
 * Declares a Retrofit GET on the Address path that pages through address records through the skip
 * and row query parameters, emitting one RxJava Single.
 */
package com.soltevik.android.api.service

import com.soltevik.android.api.entity.BaseEntity
import com.soltevik.android.api.entity.address.AddressModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface AddressService {
    @GET("Address")
    fun getAddressList(
        @Query("skip") skip: Int,
        @Query("row") row: Int
    ): Single<BaseEntity<List<AddressModel>>>
}
