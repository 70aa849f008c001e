/*
 * Request body for creating an order; Gson writes each property under the key in its
 * @SerializedName, so renaming a Kotlin property leaves the JSON unchanged.
 */
package com.soltevik.android.api.entity.order

import com.google.gson.annotations.SerializedName
import com.soltevik.android.core.feature.order.model.PreviewOrderPostModel

/**
 * All eleven properties are non-null without defaults, so callers must pass every value; Gson
 * emits empty strings and lists as given.
 */
data class CreateOrderPostModel(
    @SerializedName("IsValidateDiscountRate")
    val isValidateDiscountRate: Boolean,

    @SerializedName("AddressId")
    val addressId: Int,

    @SerializedName("Remark")
    val remark: String,

    @SerializedName("PromoCodes")
    val promoCodes: List<String>,

    @SerializedName("Goods")
    val goods: List<PreviewOrderPostModel>,

    @SerializedName("VoucherId")
    val voucherId: Int,

    @SerializedName("AgentCode")
    val agentCode: String,

    @SerializedName("VoucherUserIds")
    val voucherUserIds: List<Int>,

    @SerializedName("FreightVoucherUserId")
    val freightVoucherUserId: Int,

    @SerializedName("InvoiceTitle")
    val invoiceTitle: String,

    @SerializedName("BusinessTax")
    val businessTax: String
)
