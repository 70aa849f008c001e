/*
 * Gson payload pairing an order id with a payment type code.
 */
package com.soltevik.android.core.feature.order.model

import com.google.gson.annotations.SerializedName

data class CommonPayPostModel(@SerializedName("OrderId") val orderId: Long,
                              @SerializedName("Type") val type: Int) {
    /**
     * TYPE_POINT equals TYPE_ART_TICKER (1001), so Type alone cannot tell those two apart.
     */
    companion object {
        /**艺票充值*/
        const val TYPE_ART_TICKER = 1001

        /**创作点充值*/
        const val TYPE_POINT = TYPE_ART_TICKER
        /**素材/商品支付*/
        const val TYPE_MATERIAL_GOOD = 1002

        /**打赏*/
        const val TYPE_LIVE_REWARD = 1003
    }
}
