/*
 * Pairs a sku id with its amount, read from JSON through Gson.
 */
package com.soltevik.android.core.feature.live.model

import com.google.gson.annotations.SerializedName

data class RewardAmountsModel(
    @SerializedName("SkuId") val skuId: Int,
    @SerializedName("Amount") val amount: Double
)
