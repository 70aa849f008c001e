/*
 * Serves order queries and payment requests by delegating each suspend method straight to
 * OrderRemoteDataSource and returning its Result unchanged. The private constructor forces
 * creation through getInstance, which caches one repository in the companion object.
 */
package com.soltevik.android.core.feature.order

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.order.model.CommonPayPostModel
import com.soltevik.android.core.feature.order.model.OrderDetailModel
import com.soltevik.android.core.feature.order.model.OrderModel
import com.soltevik.android.core.feature.order.model.WeChatPayModel
import kotlin.jvm.JvmStatic

class OrderRepository private constructor(private val orderDataSource: OrderRemoteDataSource) {

    suspend fun orderDetail(orderId: Long): Result<OrderDetailModel> {
        return orderDataSource.orderDetail(orderId)
    }

    /**
     * paymentStatus is passed on as the data source's status argument.
     */
    suspend fun orderList(skip: Int, row: Int, paymentStatus: String?): Result<List<OrderModel>> {
        return orderDataSource.orderList(skip, row, paymentStatus)
    }

    suspend fun commonWeChatPay(model: CommonPayPostModel?) : Result<WeChatPayModel>  {
        return orderDataSource.commonWeChatPay(model)
    }

    suspend fun commonAliPay(model: CommonPayPostModel?) : Result<String> {
        return orderDataSource.commonAliPay(model)
    }

    suspend fun weChatPayForArtwork(id: Long): Result<WeChatPayModel> {
        return orderDataSource.weChatPayForArtwork(id)
    }

    suspend fun aliPayForArtwork(id: Long): Result<String> {
        return orderDataSource.aliPayForArtwork(id)
    }

    suspend fun payOffline(id: Long): Result<Any> {
        return orderDataSource.payOffline(id)
    }

    companion object {

        /**
         * Cached repository; getInstance sets it on first use, and no code shown here clears it.
         */
        private var instance: OrderRepository? = null

        /**
         * The first null check skips locking once an instance exists. The second check, inside
         * synchronized, stops two threads from each building one. orderDataSource is used only by
         * the call that creates the instance; later calls ignore their argument.
         */
        @JvmStatic
        fun getInstance(orderDataSource: OrderRemoteDataSource) =
            instance ?: synchronized(this) {
                instance ?: OrderRepository(orderDataSource).also { instance = it }
            }
    }
}
