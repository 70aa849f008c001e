/*
 * Wraps CartRemoteDataSource so cart additions report a Result<Boolean>. A success becomes true
 * with the source's message kept and its data dropped. An error keeps only its exception. One
 * shared instance is built through getInstance.
 */
package com.soltevik.android.core.feature.cart

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.cart.model.CartPostModel

class CartRepository private constructor(private val dataSource: CartRemoteDataSource) {

    suspend fun addSingleToCart(model: CartPostModel): Result<Boolean> {
        val result = dataSource.addSingleToCart(model)
        return if (result is Result.Success) {
            Result.Success(true, result.message)
        } else {
            Result.Error((result as Result.Error).exception)
        }
    }

    suspend fun addListToCart(model: List<CartPostModel>):Result<Boolean> {
        val result = dataSource.addListToCart(model)
        return if (result is Result.Success) {
            Result.Success(true, result.message)
        } else {
            Result.Error((result as Result.Error).exception)
        }
    }

    companion object {

        private var INSTANCE: CartRepository? = null

        /**
         * The first call creates the instance under a lock and keeps its dataSource; later calls
         * return that same instance and ignore the dataSource they pass.
         */
        fun getInstance(dataSource: CartRemoteDataSource): CartRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: CartRepository(dataSource).also { INSTANCE = it }
            }
        }
    }

}
