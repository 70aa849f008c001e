/*
 * Sends cart additions, either one item or a list, through the injected CartService. Each method
 * puts the service call and Result.getResult into a lambda and passes it to safeApiCall along with
 * the same failure message. It then returns the Result<Any?> that safeApiCall gives back.
 */
package com.soltevik.android.core.feature.cart

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.service.CartService
import com.soltevik.android.core.feature.cart.model.CartPostModel
import com.soltevik.android.core.utils.safeApiCall
import javax.inject.Inject

class CartRemoteDataSource @Inject constructor(private val cartService: CartService) {

    suspend fun addSingleToCart(model: CartPostModel): Result<Any?> {
        return safeApiCall({ Result.getResult(cartService.addSingleToCart(model)) }, "添加购物车失败...")
    }

    suspend fun addListToCart(model: List<CartPostModel>):Result<Any?> {
        return safeApiCall({ Result.getResult(cartService.addListToCart(model)) }, "添加购物车失败...")
    }
}
