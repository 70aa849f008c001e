/*
 * Reward request body naming sku, amount, anchor and live; unlike the other models here it is a
 * plain class, not a data class.
 */
package com.soltevik.android.core.feature.live.model

import com.google.gson.annotations.SerializedName

class RewardPostModel(
    @SerializedName("SkuId") val skuId: Int,
    @SerializedName("Amount") val amount: Double,
    @SerializedName("AnchorId") val anchorId: Long,
    @SerializedName("LiveId") val liveId: Long,
)
