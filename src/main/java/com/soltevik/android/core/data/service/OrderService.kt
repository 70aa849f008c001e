/*
 * Retrofit interface for orders and payment: listing and detail by GET, and payment started by
 * POST either from a posted payment model or for an existing order id. WeChat calls return a
 * WeChatPayModel and Alipay calls a String, each inside BaseModel.
 */
package com.soltevik.android.core.data.service

import com.soltevik.android.core.data.BaseModel
import com.soltevik.android.core.feature.order.model.CommonPayPostModel
import com.soltevik.android.core.feature.order.model.OrderDetailModel
import com.soltevik.android.core.feature.order.model.OrderModel
import com.soltevik.android.core.feature.order.model.WeChatPayModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderService {

    /** 微信支付 */
    @POST("Order/Common/WechatPay")
    suspend fun weChatPay(@Body model: CommonPayPostModel?): BaseModel<WeChatPayModel>

    /** 支付宝支付 */
    @POST("Order/Common/Alipay")
    suspend fun aliPay(@Body model: CommonPayPostModel?): BaseModel<String>

    /** 订单列表 */
    @GET("Order")
    suspend fun orderList(@Query("skip") skip: Int, @Query("row") row: Int, @Query("status") status: String?): BaseModel<List<OrderModel>>

    /** 订单详情 */
    @GET("Order/{id}")
    suspend fun orderDetail(@Path("id") id: Long): BaseModel<OrderDetailModel>

    /** 支付宝支付 */
    @POST("Order/{id}/Payment/Alipay")
    suspend fun aliPayForArtwork(@Path("id") id: Long): BaseModel<String>

    /** 微信支付 */
    @POST("Order/{id}/Payment/WechatPay")
    suspend fun weChatPayForArtwork(@Path("id") id: Long): BaseModel<WeChatPayModel>

    /** 线下支付 */
    @POST("Order/{id}/Payment/Offline")
    suspend fun payOffline(@Path("id") id: Long): BaseModel<Any>
}
