/*
 * Wraps each order and payment endpoint of OrderService in a suspend method returning a Result.
 * Every method builds a lambda that passes the service response to Result.getResult, then hands it
 * to safeApiCall with its own error message. The class holds only the injected service, so its
 * methods need no particular call order.
 */
package com.soltevik.android.core.feature.order

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.service.OrderService
import com.soltevik.android.core.feature.order.model.CommonPayPostModel
import com.soltevik.android.core.feature.order.model.OrderDetailModel
import com.soltevik.android.core.feature.order.model.OrderModel
import com.soltevik.android.core.feature.order.model.WeChatPayModel
import com.soltevik.android.core.utils.safeApiCall
import javax.inject.Inject

class OrderRemoteDataSource @Inject constructor(private val orderService: OrderService) {

    suspend fun orderDetail(orderId: Long): Result<OrderDetailModel> = safeApiCall(
        { Result.getResult(orderService.orderDetail(orderId)) },
        errorMessage = "获取订单详情失败..."
    )

    /**
     * skip and row pass through unchanged as paging values, and a null status is forwarded as-is.
     */
    suspend fun orderList(skip: Int, row: Int, status: String?): Result<List<OrderModel>> = safeApiCall(
        { Result.getResult(orderService.orderList(skip, row, status)) },
        errorMessage = "获取订单列表失败..."
    )

    /**
     * Both common variants accept a nullable post model and forward null unchanged. The WeChat one
     * yields a WeChatPayModel, while commonAliPay yields a plain String.
     */
    suspend fun commonWeChatPay(model: CommonPayPostModel?) : Result<WeChatPayModel>  = safeApiCall(
        { Result.getResult(orderService.weChatPay(model)) },
        errorMessage = "微信支付失败..."
    )

    suspend fun commonAliPay(model: CommonPayPostModel?) : Result<String> = safeApiCall(
        { Result.getResult(orderService.aliPay(model)) },
        errorMessage = "阿里支付失败..."
    )

    /**
     * The artwork variants take only an id instead of a CommonPayPostModel.
     */
    suspend fun weChatPayForArtwork(id: Long): Result<WeChatPayModel> = safeApiCall(
        { Result.getResult(orderService.weChatPayForArtwork(id)) },
        errorMessage = "微信支付失败..."
    )

    suspend fun aliPayForArtwork(id: Long): Result<String> = safeApiCall(
        { Result.getResult(orderService.aliPayForArtwork(id)) },
        errorMessage = "阿里支付失败..."
    )

    suspend fun payOffline(id: Long): Result<Any> = safeApiCall(
        { Result.getResult(orderService.payOffline(id)) },
        errorMessage = "转账支付失败..."
    )
}
