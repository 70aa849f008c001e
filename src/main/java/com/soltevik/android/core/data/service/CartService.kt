/*
 * Retrofit interface for adding artworks to the cart by suspend POST, each returning
 * BaseModel<Any>.
 */
package com.soltevik.android.core.data.service

import com.soltevik.android.core.data.BaseModel
import com.soltevik.android.core.feature.cart.model.CartPostModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * addSingleToCart sends one CartPostModel as the body; addListToCart sends the whole list as one
 * body in a single request.
 */
interface CartService {
    /** 加入购物车（单个作品） */
    @POST("BuyCart/Add")
    suspend fun addSingleToCart(@Body model: CartPostModel): BaseModel<Any>

    /** 加入购物车（多个作品） */
    @POST("BuyCart/AddCarts")
    suspend fun addListToCart(@Body model: List<CartPostModel>): BaseModel<Any>
}
