/*
 * Describes one order as Gson reads it from capitalised JSON keys, holding its package, code,
 * times, amount, status, type and optional detail lines. The status field is plain text, so code
 * that checks it compares it against the constants in the companion object.
 */
package com.soltevik.android.core.feature.order.model

import com.google.gson.annotations.SerializedName

data class OrderModel(
        @SerializedName("Id")
        val id: Long,
        @SerializedName("PackageName")
        val packageName: String,
        @SerializedName("PackageImgUrl")
        val packageImgUrl: String,
        @SerializedName("Code")
        val code: String,
        @SerializedName("CreateTime")
        val createTime: String,
        @SerializedName("PaymentExpired")
        val paymentExpired: String,
        @SerializedName("Amount")
        val amount: Double,
        @SerializedName("Details")
        val details: List<DetailsModel>?,
        @SerializedName("Status")
        val status: String,
        @SerializedName("Type")
        val type: Int,
        @SerializedName("IsMaterialGood")
        val isMaterialGood: Boolean,
        @SerializedName("CommonType")
        val commonType: Int
) {
    /**
     * The comparison goes by value, so the strings must match the server's text exactly.
     */
    companion object {
        const val STATUS_PROCESSING = "Processing"
        const val STATUS_CANCELED = "Cancelled"
        const val STATUS_COMPLETED = "Completed"
        const val STATUS_TOTAL = "Total"
    }
}
