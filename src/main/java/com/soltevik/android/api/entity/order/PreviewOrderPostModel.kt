/*
 * Request body for an order preview: address id, promo codes, goods, voucher choices and an agent
 * code, written to JSON by Gson.
 */
package com.soltevik.android.api.entity.order

import com.google.gson.annotations.SerializedName

/**
 * Goods uses the same-named class from the core feature package, fully qualified to avoid clashing
 * with this class; its empty default applies only to Kotlin constructor calls.
 */
data class PreviewOrderPostModel(
    @SerializedName("AddressId")
    val address: Int,
    @SerializedName("PromoCodes")
    val ywCodes: List<String>,
    @SerializedName("Goods")
    val goods: List<com.soltevik.android.core.feature.order.model.PreviewOrderPostModel> = arrayListOf(),
    @SerializedName("VoucherId")
    val voucherId: Int,
    @SerializedName("AgentCode")
    val agentCode: String,
    @SerializedName("VoucherUserIds")
    val voucherUserIds: List<Int>,
    @SerializedName("FreightVoucherUserId")
    val freightVoucherUserId: Int
)
