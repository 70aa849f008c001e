/*
 * Retrofit interface for address calls, each a suspend method that must run in a coroutine and
 * returns the reply wrapped in BaseModel.
 */
package com.soltevik.android.core.data.service

import com.soltevik.android.core.data.BaseModel
import com.soltevik.android.core.feature.address.model.AddressItemModel
import com.soltevik.android.core.feature.address.model.AddressPostModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Listing pages with skip and row queries; create and update send an AddressPostModel body; update
 * and default take the address id in the path.
 */
interface AddressService {

    /** 地址列表 */
    @GET("Address")
    suspend fun addressList(@Query("skip") skip: Int, @Query("row") row: Int): BaseModel<List<AddressItemModel>>

    /** 创建地址 */
    @POST("Address")
    suspend fun createAddress(@Body model: AddressPostModel): BaseModel<Any>

    /** 更新地址 */
    @POST("Address/{id}/Update")
    suspend fun updateAddress(@Path("id") id: Long, @Body model: AddressPostModel): BaseModel<Any>

    /** 设置默认地址 */
    @POST("Address/{id}/Default")
    suspend fun setDefaultAddress(@Path("id") id: Long): BaseModel<Any>
}
